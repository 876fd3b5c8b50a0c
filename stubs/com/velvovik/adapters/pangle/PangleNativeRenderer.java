// Stand-in for the mediation SDK's Pangle native ad renderer (not in the build): lays out the ad's title and description at the ad's size.
package com.velvovik.adapters.pangle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

import ads.AdFormat;

public class PangleNativeRenderer {
    private final PAGNativeAd ad;

    public PangleNativeRenderer(PAGNativeAd ad, PangleNativeAd holder) {
        this.ad = ad;
    }

    public View render(PangleNativeAd holder, AdFormat size) {
        LinearLayout layout = new LinearLayout(holder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {ad.title, ad.description}) {
            TextView view = new TextView(holder.context);
            view.setText(text);
            layout.addView(view);
        }
        float density = holder.context.getResources().getDisplayMetrics().density;
        layout.setLayoutParams(new LinearLayout.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        return layout;
    }
}
