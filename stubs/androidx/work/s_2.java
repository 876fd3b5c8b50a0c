// Stand-in for the layout library's converter holder (its source is not in the build).
package androidx.work;

import app.media.dispatch.EnumCompanion;
import app.media.dispatch.ContentAlignment;
import app.media.dispatch.Orientation;
import app.media.dispatch.TransitionType;
import app.media.dispatch.VerticalAlignment;
import kotlin.jvm.functions.Function1;

/** Converter holder: kind picks the enum whose constant invoke reads from its name. */
public final class s_2 implements Function1<Object, Object> {
    public final int kind;

    public s_2(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        return EnumCompanion.byName(switch (kind) {
            case 1 -> VerticalAlignment.values();
            case 2 -> TransitionType.values();
            case 17 -> Orientation.values();
            case 19 -> ContentAlignment.values();
            default -> throw new IllegalStateException("no converter for kind " + kind);
        }, name);
    }
}
