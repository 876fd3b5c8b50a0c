package app.media.dispatch;

import kotlin.jvm.functions.Function1;

/** Converter holder: kind picks the enum whose constant invoke reads from its name. */
public final class LongKey implements Function1<Object, Object> {
    public final int kind;

    public LongKey(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        // Only kinds 11, 19 and 23 are served. Other kinds throw before the lookup, and unmatched
        // names return null.
        return EnumCompanion.byName(switch (kind) {
            case 11 -> FontWeight.values();
            case 19 -> IndicatorType.values();
            case 23 -> InputType.values();
            default -> throw new IllegalStateException("no converter for kind " + kind);
        }, name);
    }
}
