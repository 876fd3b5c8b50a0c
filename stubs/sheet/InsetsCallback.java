// Stand-in for Material's bottom sheet callback that applies window insets to the sheet (its source is not in the build).
package sheet;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.InsetsCompat;

public class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public InsetsCallback(View bottomSheet, InsetsCompat insets) {
    }

    /** Sets the window the insets are applied to. */
    public void apply(Window window) {
    }
}
