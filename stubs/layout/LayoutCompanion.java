// Stand-in for the layout library's companion holder (its source is not in the build).
package layout;

/** Companion holder of one kind; nothing here calls it. */
public final class LayoutCompanion {
    public LayoutCompanion(int kind, int unused) {
    }
}
