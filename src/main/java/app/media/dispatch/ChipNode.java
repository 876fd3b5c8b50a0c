/*
 * DecorNode variant holding a Chip; offset 93, and decor() returns it.
 */
package app.media.dispatch;

public final class ChipNode extends DecorNode {

    public final Chip chip;

    public ChipNode(Chip chip) {
        this.chip = chip;
    }
}
