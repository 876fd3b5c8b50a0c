/*
 * Three node roles, DEFAULT first, with no companion or other members.
 */
package app.media.dispatch;

public enum NodeRole {
    DEFAULT,
    MERGE,
    EXCLUDE
}
