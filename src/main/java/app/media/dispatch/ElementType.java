/*
 * Ten element kinds, NONE first and AUTO last, plus a companion built at load.
 */
package app.media.dispatch;

public enum ElementType {
    NONE,
    BUTTON,
    IMAGE,
    TEXT,
    EDIT_TEXT,
    HEADER,
    TAB_BAR,
    LIST,
    SELECT,
    AUTO;

    public static final factories.ExpressionFactory companion = new factories.ExpressionFactory(19, 0);

    ElementType() {
    }
}
