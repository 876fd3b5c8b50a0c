// Stand-in for the listener of a view's window insets (its source is not in the build).
package insets;

import android.view.View;

public interface WindowInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
