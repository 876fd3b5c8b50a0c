// Stand-in for Material's bottom sheet callback that applies window insets to the sheet (its source is not in the build).
package sheet;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.InsetsCompat;

public class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View bottomSheet;
    private final InsetsCompat insets;
    private Window window;

    public InsetsCallback(View bottomSheet, InsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    /** Sets the window the insets are applied to. */
    public void apply(Window window) {
        this.window = window;
    }
}
