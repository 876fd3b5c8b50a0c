// Stand-in for the Vungle SDK's full-screen ad; not served here. play shows it in a plain activity (VungleActivity) until the user closes it.
package com.vungle.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ads.dispatch.DispatchTask;

import com.vungle.ads.internal.ui.VungleActivity;

public class D_2 extends z_2 {
    /** The ad that VungleActivity shows. */
    public static D_2 showing;

    public D_2(Context context, String placementId) {
        super(context, placementId);
    }

    public void play(Context from) {
        if (!loaded) {
            VungleAds.post(new DispatchTask(12, this, new h1_2(h1_2.NOT_LOADED, "Ad is not loaded")));
            return;
        }
        loaded = false;
        showing = this;
        Intent intent = new Intent(from, VungleActivity.class);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    /** The activity is on screen. */
    public void start() {
        getAdListener().onAdStart(this);
        getAdListener().onAdImpression(this);
    }

    /** The user closed the ad after watching it. */
    public void end() {
        if (showing == this) showing = null;
        getAdListener().onAdEnd(this);
    }
}
