/*
 * Holds one Picker as a ControlBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class PickerNode extends ControlBase {

    public final Picker picker;

    public PickerNode(Picker picker) {
        this.picker = picker;
    }
}
