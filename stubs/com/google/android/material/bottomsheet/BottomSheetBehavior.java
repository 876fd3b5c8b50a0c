// Stand-in for Material's BottomSheetBehavior, holding its state callbacks (Material is not on the classpath).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> {
    /** Told about the sheet's state changes. */
    public abstract static class BottomSheetCallback {
    }

    /**
     * Held only; Material calls them on state changes.
     */
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }
}
