// Stand-in for the layout library's converter holder (its source is not in the build).
package companions;

import app.media.dispatch.EnumCompanion;
import app.media.dispatch.VerticalContentAlignment;
import kotlin.jvm.functions.Function1;

/** Converter holder: kind picks the enum whose constant invoke reads from its name. */
public final class SharedCompanion implements Function1<Object, Object> {
    public final int kind;

    public SharedCompanion(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        return EnumCompanion.byName(switch (kind) {
            case 19 -> VerticalContentAlignment.values();
            default -> throw new IllegalStateException("no converter for kind " + kind);
        }, name);
    }
}
