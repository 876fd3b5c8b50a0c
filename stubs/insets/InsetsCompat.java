// Stand-in for the window insets value handed to inset listeners (its source is not in the build).
package insets;

public final class InsetsCompat {
}
