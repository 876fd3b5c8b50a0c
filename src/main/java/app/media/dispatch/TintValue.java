/*
 * An Entity without parts: its cached hash is its class's hash.
 */
package app.media.dispatch;

public final class TintValue extends Entity {
}
