// Stand-in for Material's BottomSheetDialog with the field names the build gave it (Material is not on the classpath).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import sheet.InsetsCallback;

public class BottomSheetDialog extends AppCompatDialog {
    /** The sheet's behavior. */
    public BottomSheetBehavior<FrameLayout> h;
    /** The sheet. */
    public FrameLayout k;
    /** The callback that applies window insets to the sheet, or null. */
    public InsetsCallback p;

    public BottomSheetDialog(Context context) {
        super(context);
        h = new BottomSheetBehavior<>();
        k = new FrameLayout(context);
    }
}
