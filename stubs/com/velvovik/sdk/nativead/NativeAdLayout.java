// Stand-in for the ad-mediation SDK's native ad layout (its source is not in the build): a frame with the views that a native ad's assets are bound into.
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.d_2;

import java.util.ArrayList;

public class NativeAdLayout extends FrameLayout {
    public final LinearLayout content;
    public final ImageView iconView;
    public final TextView headlineView;
    public final TextView bodyView;
    public final TextView callToActionView;
    public final TextView storeView;
    public final TextView priceView;
    public final TextView advertiserView;
    public final TextView adLabelView;
    public final TextView reviewCountView;
    /** Hold the network's media view and ad choices view. */
    public final FrameLayout mediaView;
    public final FrameLayout adChoicesView;
    public final ArrayList<View> clickableViews = new ArrayList<>();

    public NativeAdLayout(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        adChoicesView = new FrameLayout(context);
        iconView = new ImageView(context);
        headlineView = new TextView(context);
        advertiserView = new TextView(context);
        adLabelView = new TextView(context);
        bodyView = new TextView(context);
        mediaView = new FrameLayout(context);
        storeView = new TextView(context);
        priceView = new TextView(context);
        reviewCountView = new TextView(context);
        callToActionView = new TextView(context);
        for (View view : new View[] {adChoicesView, iconView, headlineView, advertiserView, adLabelView, bodyView,
                mediaView, storeView, priceView, reviewCountView, callToActionView}) {
            content.addView(view);
        }
    }

    /** Puts the network's own native view around the layout's views. */
    public void attachNativeView(View nativeView) {
        removeView(content);
        ((FrameLayout) nativeView).addView(content);
        addView(nativeView);
    }

    /** Once attached the layout is selected, so its marquee texts scroll. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new d_2(this, 27));
    }
}
