// Stand-in for the ad-mediation SDK's native ad content (its source is not in the build): a network's renderer sets the assets and registers the layout with its SDK.
package com.velvovik.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.velvovik.sdk.nativead.NativeAdLayout;

import ads.AdFormat;

public class NativeAdAgent {
    public String title;
    public String body;
    public String callToAction;
    public Double starRating;
    public String sponsoredText;
    public Uri iconUri;
    public int adChoicesPlacement;
    public boolean isMediaRequired;
    public Object mediaAsset;
    public String reviewCount;
    public String price;
    public String store;
    public Drawable iconDrawable;
    public Drawable coverDrawable;
    public Uri imageUri;
    public boolean hasVideo;
    public int mediaType;

    // Other names of the title, body and star rating.
    public String getAppName() { return title; }

    public void setAppName(String value) { title = value; }

    public String getAppDesc() { return body; }

    public void setAppDesc(String value) { body = value; }

    public Double getRating() { return starRating; }

    public void setRating(Double value) { starRating = value; }

    public void bindTo(ViewAdAgent agent) {
    }

    /** The ad choices (or feedback) view, put in the layout's ad choices container. */
    public View createIconView(Context context) {
        return createAdChoiceView(context);
    }

    public View createAdChoiceView(Context context) {
        return null;
    }

    /** The network's media view, put in the layout's media container. */
    public View createMediaView(Context context) {
        return null;
    }

    public void registerView(NativeAdLayout view) throws Exception {
    }

    public void releaseAd() {
    }

    /** The native layout for the holder's ad, at the size (dp). */
    public View render(ViewAdAgent holder, AdFormat size) throws Exception {
        View view = createView(holder.getContext());
        float density = holder.getContext().getResources().getDisplayMetrics().density;
        view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
        return view;
    }

    public void release() {
        releaseAd();
    }

    /** The view in a layout whose view ids are given; with none, the default layout. */
    public View createView(Context context, int[] viewIds) throws Exception {
        return createView(context);
    }

    /** Builds the native layout with the assets and registers it with the network. */
    public View createView(Context context) throws Exception {
        NativeAdLayout layout = new NativeAdLayout(context);
        layout.headlineView.setText(title);
        layout.bodyView.setText(body);
        layout.callToActionView.setText(callToAction);
        layout.advertiserView.setText(sponsoredText);
        layout.storeView.setText(store);
        layout.priceView.setText(price);
        layout.reviewCountView.setText(reviewCount);
        if (iconDrawable != null) layout.iconView.setImageDrawable(iconDrawable);
        else if (iconUri != null) layout.iconView.setImageURI(iconUri);
        View media = createMediaView(context);
        if (media != null) layout.mediaView.addView(media);
        View choices = createIconView(context);
        if (choices != null) layout.adChoicesView.addView(choices);
        layout.clickableViews.add(layout.headlineView);
        layout.clickableViews.add(layout.callToActionView);
        registerView(layout);
        return layout;
    }
}
