/*
 * Toolbar variant of HeaderBase, hashed with offset 62.
 */
package app.media.dispatch;

public final class ToolbarNode extends HeaderBase {

    public final Toolbar toolbar;

    public ToolbarNode(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
