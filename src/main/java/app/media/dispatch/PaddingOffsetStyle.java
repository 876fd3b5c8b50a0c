/*
 * An ImageNodeBase node holding one PaddingOffset value, fixed at construction.
 */
package app.media.dispatch;

public final class PaddingOffsetStyle extends ImageNodeBase {
    public final PaddingOffset value;

    public PaddingOffsetStyle(PaddingOffset value) {
        this.value = value;
    }
}
