/*
 * Full-screen dialog fragment with back and ok buttons, both wired to ChooseModButtonListener,
 * plus a native ad shown when both ad flags are on. MorphApp.adsDisabled is true while it is
 * shown: onCreateView sets it and onDismiss clears it. The host activity is captured in
 * onCreateView, and the back button's listener uses it to show an interstitial.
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

public class ChooseModDialog extends DialogFragment {
    /**
     * Set in onCreateView and null before it runs. The back button listener passes it to
     * showInterstitial.
     */
    public FragmentActivity hostActivity;
    /**
     * Created together with the fragment, given this dialog and 2, and handed to
     * NativeAdManager.showOrLoad.
     */
    public final com.velvovik.adapters.admob.DialogAdListener nativeAdHelper = new com.velvovik.adapters.admob.DialogAdListener(this, 2);
    public LinearLayout buttonsLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mod_choose, container, false);
        this.hostActivity = this.getActivity();
        // Set every time the view is created. Only onDismiss sets it back to false.
        MorphApp.adsDisabled = true;
        this.buttonsLayout = view.findViewById(R.id.buttons_layout);
        view.findViewById(R.id.back_button).setOnClickListener(new ChooseModButtonListener(this, 0));
        view.findViewById(R.id.ok_button).setOnClickListener(new ChooseModButtonListener(this, 1));
        // Uses the same flags as DownloadModDialog. Without them the buttons layout is hidden.
        if (MorphApp.allAdsEnabled && MorphApp.nativeAdsEnabled) {
            NativeAdView ad = view.findViewById(R.id.ad_view);
            // showOrLoad receives the ad view, the helper, the host activity and a tag string used
            // for this placement.
            NativeAdManager.showOrLoad(ad, this.nativeAdHelper, this.hostActivity, "Native_\u0421hooseMod");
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
            // getDialog returns null when the fragment is not being shown as a dialog. In that
            // case the window is left alone.
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                // Full screen on a transparent window, so the layout's own background shows.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception ignored) {}
    }
}
