/*
 * Eleven accessibility role constants, with NONE first at ordinal zero.
 */
package ui.state;

public enum AccessibilityRole {
    NONE,
    BUTTON,
    EDIT_TEXT,
    HEADER,
    IMAGE,
    LIST,
    SLIDER,
    SELECT,
    TAB_WIDGET,
    PAGER,
    TEXT;

}
