/*
 * Full-screen dialog fragment with back and more buttons, wired to DownloadDialogButtonListener
 * with ids 0 and 1, plus a native ad when both ad flags are on. MorphApp.adsDisabled stays true
 * from onCreateView until onDismiss. The more button dismisses this dialog and shows the
 * ProgressViews download dialog over the same activity.
 */
package com.valrarix.mobmods.other;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public class DownloadModDialog extends DialogFragment {
    public static final int defaultButton = 0;
    public final com.velvovik.adapters.admob.DialogAdListener nativeAdHelper = new com.velvovik.adapters.admob.DialogAdListener(this, 1);
    /**
     * Captured in onCreateView. The button listener still uses it after this dialog has been
     * dismissed, to start the progress dialog.
     */
    public FragmentActivity hostActivity;
    public LinearLayout buttonsLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.hostActivity = this.getActivity();
        // Set before the layout is inflated. onDismiss sets it back to false.
        MorphApp.adsDisabled = true;
        View view = inflater.inflate(R.layout.dialog_download_mod, container, false);
        this.buttonsLayout = view.findViewById(R.id.buttons_layout);
        view.findViewById(R.id.back_button).setOnClickListener(new DownloadDialogButtonListener(this, 0));
        // The listener treats every id other than 0 as this button, so the value 1 only has to
        // differ from 0.
        view.findViewById(R.id.more_button).setOnClickListener(new DownloadDialogButtonListener(this, 1));
        // The native ad needs both flags. Without them the buttons layout is hidden.
        if (MorphApp.allAdsEnabled && MorphApp.nativeAdsEnabled) {
            NativeAdView ad = view.findViewById(R.id.ad_view);
            // The helper was created with this dialog and 1, and is passed to showOrLoad with the
            // host activity and a placement tag.
            NativeAdManager.showOrLoad(ad, this.nativeAdHelper, this.hostActivity, "Native_DownloadMod");
        } else {
            this.buttonsLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        MorphApp.adsDisabled = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // getDialog returns null when the fragment is not shown as a dialog. The window is
            // then left unchanged.
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                // Full screen on a transparent window, so only the layout's own background shows.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception ignored) {}
    }
}
