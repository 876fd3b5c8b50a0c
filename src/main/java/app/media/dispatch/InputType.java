/*
 * Seven text input kinds, from single-line text to password, plus a companion.
 */
package app.media.dispatch;

public enum InputType {
    SINGLE_LINE_TEXT,
    MULTI_LINE_TEXT,
    PHONE,
    NUMBER,
    EMAIL,
    URI,
    PASSWORD;

    public static final LongKey companion = new LongKey(23, 0);

    InputType() {
    }
}
