/*
 * Five horizontal alignment constants, with a static EnumCodec built from 0 and 0.
 */
package app.media.dispatch;

import codecs.EnumCodec;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT,
    START,
    END;

    public static final EnumCodec KEY = new EnumCodec(0, 0);
}
