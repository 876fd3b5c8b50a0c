// Stand-in for the Vungle SDK's banner view; not served here. A loaded banner is a plain grey box naming its placement.
package com.vungle.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class f1_2 extends FrameLayout {
    private final z_2 ad;

    public f1_2(Context context, String placementId, U0_2 size) {
        super(context);
        // The loaded banner is a text box built on the device, unlike the Vungle SDK, which
        // renders the served creative.
        ad = new z_2(context, placementId) {
            @Override
            protected void onLoaded() {
                TextView text = new TextView(getContext());
                text.setText("Vungle " + size.name().toLowerCase() + " " + placementId);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundColor(Color.LTGRAY);
                text.setOnClickListener(v -> getAdListener().onAdClicked(this));
                addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        };
    }

    public J_2 getAdListener() {
        return ad.getAdListener();
    }

    public void setAdListener(J_2 listener) {
        ad.setAdListener(listener);
    }

    public void load(String markup) {
        ad.load(markup);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad.canPlayAd() && getAdListener() != null) VungleAds.post(() -> getAdListener().onAdImpression(ad));
    }

    public void finishAd() {
        removeAllViews();
    }
}
