/*
 * Six easing curve constants, with a static EnumCodec built from 2 and 0.
 */
package app.media.dispatch;

import codecs.EnumCodec;

public enum Easing {
    LINEAR,
    EASE,
    EASE_IN,
    EASE_OUT,
    EASE_IN_OUT,
    SPRING;

    public static final EnumCodec KEY = new EnumCodec(2, 0);
}
