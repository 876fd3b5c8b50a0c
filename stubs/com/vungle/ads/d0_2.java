// Stand-in for the Vungle SDK's native ad; not served here. Its assets are plain text naming the placement; registering views puts a solid icon and media in place and makes the views clickable.
package com.vungle.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class d0_2 extends z_2 {
    public int adOptionsPosition;
    private final List<View> registered = new ArrayList<>();

    public d0_2(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() { return "Vungle native " + placementId; }

    public String getAdBodyText() { return "A native ad of placement " + placementId; }

    public String getAdCallToActionText() { return "Install"; }

    public Double getAdStarRating() { return 4.5; }

    public String getAdSponsoredText() { return "Vungle"; }

    /**
     * This stub always returns an empty string, unlike the Vungle SDK, where it gives the URL of
     * the ad's icon.
     */
    public String getAppIcon() { return ""; }

    public void registerViewForInteraction(FrameLayout root, View mediaView, ImageView iconView, Collection<? extends View> clickableViews) {
        // The icon and media get a solid colour here instead of the ad's downloaded image and
        // media.
        if (iconView != null) iconView.setImageDrawable(new ColorDrawable(Color.rgb(0x4c, 0xaf, 0x50)));
        mediaView.setBackgroundColor(Color.GRAY);
        mediaView.setMinimumHeight(100);
        if (clickableViews != null) registered.addAll(clickableViews);
        for (View view : registered) view.setOnClickListener(v -> getAdListener().onAdClicked(this));
        VungleAds.post(() -> getAdListener().onAdImpression(this));
    }

    public void unregisterView() {
        for (View view : registered) view.setOnClickListener(null);
        registered.clear();
    }
}
