// Stand-in for the layout library's converter holder (its source is not in the build).
package codecs;

import app.media.dispatch.EnumCompanion;
import app.media.dispatch.Alignment;
import app.media.dispatch.Easing;
import app.media.dispatch.WrapMode;
import kotlin.jvm.functions.Function1;

/** Converter holder: kind picks the enum whose constant invoke reads from its name. */
public final class EnumCodec implements Function1<Object, Object> {
    public final int kind;

    public EnumCodec(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        return EnumCompanion.byName(switch (kind) {
            case 0 -> Alignment.values();
            case 2 -> Easing.values();
            case 16 -> WrapMode.values();
            default -> throw new IllegalStateException("no converter for kind " + kind);
        }, name);
    }
}
