package com.velvovik.adapters.admob;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.valrarix.mobmods.other.ChooseModDialog;
import com.valrarix.mobmods.other.DownloadModDialog;

/**
 * Native ad listener of the dialogs. NativeAdManager calls onAdLoaded once the ad shows or
 * loading finally fails, and then the dialog's ad part appears. Kind 1 is DownloadModDialog,
 * kind 2 ChooseModDialog.
 */
public final class DialogAdListener extends AdListener {
    public final Object dialog;
    public final int kind;

    public DialogAdListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        // A kind that does not match the dialog's class, or a null buttonsLayout, is ignored
        // rather than thrown.
        try {
            // Any kind other than 1 is treated as ChooseModDialog.
            if (kind == 1) {
                ((DownloadModDialog) dialog).buttonsLayout.setVisibility(View.VISIBLE);
            } else {
                ((ChooseModDialog) dialog).buttonsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {}
    }
}
