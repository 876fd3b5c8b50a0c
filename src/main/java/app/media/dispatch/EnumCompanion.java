package app.media.dispatch;

import kotlin.jvm.functions.Function1;

/** Converter holder: kind picks the enum whose constant invoke reads from its name. */
public final class EnumCompanion implements Function1<Object, Object> {
    public final int kind;

    public EnumCompanion(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        // Only kinds 8, 18 and 21 are served. Any other kind throws IllegalStateException before
        // the lookup.
        return byName(switch (kind) {
            case 8 -> Axis.values();
            case 18 -> ScaleMode.values();
            case 21 -> GradientPosition.values();
            default -> throw new IllegalStateException("no converter for kind " + kind);
        }, name);
    }

    /** The constant whose name is name, case aside; null when there is none. */
    public static Object byName(Enum<?>[] constants, Object name) {
        for (Enum<?> constant : constants) {
            // A null name becomes the text "null". Matching ignores case, so "center" finds
            // CENTER, and the first match wins.
            if (constant.name().equalsIgnoreCase(String.valueOf(name))) {
                return constant;
            }
        }
        return null;
    }
}
