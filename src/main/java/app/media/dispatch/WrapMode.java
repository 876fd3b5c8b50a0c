/*
 * Two wrapping modes, with a static EnumCodec built from 16 and 0.
 */
package app.media.dispatch;

import codecs.EnumCodec;

public enum WrapMode {
    NO_WRAP,
    WRAP;

    public static final EnumCodec KEY = new EnumCodec(16, 0);
}
