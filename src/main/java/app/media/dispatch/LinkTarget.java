/*
 * Two link target values, SELF then BLANK, plus a companion built at load.
 */
package app.media.dispatch;

public enum LinkTarget {
    SELF,
    BLANK;

    public static final factories.ExpressionFactory companion = new factories.ExpressionFactory(21, 0);

    LinkTarget() {
    }
}
