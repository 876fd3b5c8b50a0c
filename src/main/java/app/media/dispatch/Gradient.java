/*
 * A final class declaring no fields, methods or supertypes.
 */
package app.media.dispatch;

public final class Gradient {
}
