// Stand-in for the layout library's companion holder (its source is not in the build).
package f6;

/** Companion holder of one kind; nothing here calls it. */
public final class Companion {
    public Companion(int kind, int unused) {
    }
}
