package app.media.dispatch;

import kotlin.jvm.functions.Function1;

/** Converter holder: kind picks the enum whose constant invoke reads from its name. */
public final class ValueCodec implements Function1<Object, Object> {
    public final int kind;

    public ValueCodec(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        // Only kinds 3 and 4 are served. Any other kind throws before the name is read, and an
        // unknown name gives null.
        return EnumCompanion.byName(switch (kind) {
            case 3 -> SizeUnit.values();
            case 4 -> Side.values();
            default -> throw new IllegalStateException("no converter for kind " + kind);
        }, name);
    }
}
