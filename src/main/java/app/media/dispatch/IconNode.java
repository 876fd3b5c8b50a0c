/*
 * Holds one Icon as an IconBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class IconNode extends IconBase {

    public final Icon icon;

    public IconNode(Icon icon) {
        this.icon = icon;
    }
}
