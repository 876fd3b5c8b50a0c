/*
 * Wraps a ProgressViews dialog. ProgressViews registers it as its download's progress listener.
 */
package com.valrarix.mobmods.other;

public final class ProgressHolder {
    public final ProgressViews dialog;

    public ProgressHolder(ProgressViews dialog) {
        this.dialog = dialog;
    }
}
