/*
 * Holds one Spinner as an IconBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class SpinnerNode extends IconBase {

    public final Spinner spinner;

    public SpinnerNode(Spinner spinner) {
        this.spinner = spinner;
    }
}
