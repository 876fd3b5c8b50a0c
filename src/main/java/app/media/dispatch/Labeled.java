/*
 * Contract for values that report a label string; DecorNode.decor returns its held values through
 * it.
 */
package app.media.dispatch;

public interface Labeled {
    String label();
}
