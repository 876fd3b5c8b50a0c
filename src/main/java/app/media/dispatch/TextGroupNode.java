/*
 * Holds one TextGroup as a GroupBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class TextGroupNode extends GroupBase {

    public final TextGroup textGroup;

    public TextGroupNode(TextGroup textGroup) {
        this.textGroup = textGroup;
    }
}
