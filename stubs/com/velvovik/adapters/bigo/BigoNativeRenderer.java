// Stand-in for the mediation SDK's Bigo native ad renderer (not in the build): lays out the ad's texts and icon at the ad's size.
package com.velvovik.adapters.bigo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdFormat;
import sg.bigo.ads.api.NativeAd;

public class BigoNativeRenderer {
    public NativeAd nativeAd;
    public String title, body, callToAction, sponsoredText;
    public boolean isVideo;
    public Drawable icon;
    public int adChoicesPlacement;

    public View render(BigoNativeAd holder, AdFormat size) {
        if (nativeAd == null) return null;
        LinearLayout layout = new LinearLayout(holder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (icon != null) {
            ImageView iconView = new ImageView(holder.context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView);
        }
        for (String text : new String[] {title, body, sponsoredText, callToAction}) {
            if (text == null) continue;
            TextView view = new TextView(holder.context);
            view.setText(text);
            layout.addView(view);
        }
        float density = holder.context.getResources().getDisplayMetrics().density;
        layout.setLayoutParams(new LinearLayout.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        return layout;
    }
}
