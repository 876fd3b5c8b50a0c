/*
 * An abstract class declaring no fields, methods or supertypes.
 */
package app.media.dispatch;

public abstract class TableBase {
}
