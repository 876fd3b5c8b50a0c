// Stand-in for the layout library's fixed circle size (its source is not in the build), in pixels.
package style;

public final class SizeFixed {
    public final float radius;

    public SizeFixed(float radius) {
        this.radius = radius;
    }
}
