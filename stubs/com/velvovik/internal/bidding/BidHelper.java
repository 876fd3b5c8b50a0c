// Stand-in for the ad-mediation SDK's server info look-up (its source is not in the build).
package com.velvovik.internal.bidding;

import android.content.Context;

public final class BidHelper {
    public static final class ServerInfo {
        public String countryCode;
    }

    private BidHelper() {
    }

    /** What the server told about the manager, or null when it told nothing (always, here). */
    public static ServerInfo getServerInfo(Context context, String managerId) {
        return null;
    }
}
