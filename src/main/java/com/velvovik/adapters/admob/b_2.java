package com.velvovik.adapters.admob;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.valrarix.mobmods.other.ChooseModDialog;
import com.valrarix.mobmods.other.DownloadModDialog;

/**
 * Native ad listener of the dialogs; c is the dialog. NativeAdManager calls onAdLoaded once the
 * ad shows or loading finally fails, and then the dialog's ad part appears. Kind 1 is
 * DownloadModDialog, kind 2 ChooseModDialog.
 */
public final class b_2 extends AdListener {
    public final Object c;
    public final int b;

    public b_2(Object c, int b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public final void onAdLoaded() {
        try {
            if (b == 1) {
                ((DownloadModDialog) c).buttonsLayout.setVisibility(View.VISIBLE);
            } else {
                ((ChooseModDialog) c).buttonsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {}
    }
}
