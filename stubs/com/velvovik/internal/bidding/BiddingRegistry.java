// Stand-in for the ad-mediation SDK's stored remote configurations (its source is not in the build); nothing is stored here, so every start asks for the configuration.
package com.velvovik.internal.bidding;

import android.content.Context;

import com.velvovik.internal.RemoteConfig;

public final class BiddingRegistry {
    private BiddingRegistry() {
    }

    /** A fresh configuration saved for the key, or null. */
    public static RemoteConfig loadCached(Context context, String key) {
        return null;
    }

    /** An older configuration saved for the key, or null. */
    public static RemoteConfig loadRemote(Context context, String key) {
        return null;
    }
}
