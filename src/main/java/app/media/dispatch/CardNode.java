/*
 * Holds one Card as a BoxBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class CardNode extends BoxBase {

    public final Card card;

    public CardNode(Card card) {
        this.card = card;
    }
}
