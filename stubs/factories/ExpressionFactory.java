// Stand-in for the layout library's converter holder (its source is not in the build).
package factories;

import app.media.dispatch.EnumCompanion;
import app.media.dispatch.ElementType;
import app.media.dispatch.LinkTarget;
import kotlin.jvm.functions.Function1;

/** Converter holder: kind picks the enum whose constant invoke reads from its name. */
public final class ExpressionFactory implements Function1<Object, Object> {
    public final int kind;

    public ExpressionFactory(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        return EnumCompanion.byName(switch (kind) {
            case 19 -> ElementType.values();
            case 21 -> LinkTarget.values();
            default -> throw new IllegalStateException("no converter for kind " + kind);
        }, name);
    }
}
