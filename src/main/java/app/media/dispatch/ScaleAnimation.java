/*
 * A LayoutChild without child nodes, so its size equals its weight.
 */
package app.media.dispatch;

public final class ScaleAnimation extends LayoutChild {
}
