/*
 * Forwards a paid event's AdValue to MorphApp.sendAdmobAdEvent as a "Native" event under the
 * nativeadad_id2 unit string.
 */
package com.valrarix.mobmods.other;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;

/** Reports a native ad's revenue. */
public final class PaidEventListener implements OnPaidEventListener {
    public final Context context;
    public final int kind;

    public PaidEventListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The unit id is read from resources only when the event arrives.
        MorphApp.sendAdmobAdEvent(adValue, "Native", context.getString(R.string.nativeadad_id2));
    }
}
