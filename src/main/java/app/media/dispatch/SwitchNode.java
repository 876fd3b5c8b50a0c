/*
 * Holds one Switcher as a ControlBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class SwitchNode extends ControlBase {

    public final Switcher switcher;

    public SwitchNode(Switcher switcher) {
        this.switcher = switcher;
    }
}
