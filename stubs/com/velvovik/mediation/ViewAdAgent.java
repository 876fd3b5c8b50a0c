// Stand-in for the ad-mediation SDK's agent of an ad with a view, a banner or a native ad (its source is not in the build).
package com.velvovik.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.internal.services.ServiceLocator;

import ads.AdFormat;

public class ViewAdAgent extends NetworkAgent {
    public ViewAdAgent(String placementId) {
        super(placementId, null);
    }

    /** The banner size of the agent's mediation group, in dp. */
    public AdFormat getSize() {
        return manager != null && manager.size instanceof AdFormat ? (AdFormat) manager.size : new AdFormat(320, 50);
    }

    public FrameLayout.LayoutParams createLayoutParams() {
        float density = getContext().getResources().getDisplayMetrics().density;
        AdFormat size = getSize();
        return new FrameLayout.LayoutParams(Math.round(size.width * density), Math.round(size.height * density), Gravity.CENTER);
    }

    /** Fills the width, at the size's height. */
    public FrameLayout.LayoutParams createAdaptiveLayout() {
        FrameLayout.LayoutParams params = createLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }

    /** The activity on screen, else the application context. */
    public Context findActivity() {
        Activity activity = ServiceLocator.activityTracker.getActivity();
        return activity != null ? activity : getContext();
    }

    /** A native ad's content is ready and its view made. */
    public void onNativeAdLoaded(NativeAdAgent content) {
        onAdLoaded();
    }
}
