// Stand-in for the ad-mediation SDK's ad helpers (its source is not in the build).
package util;

import com.velvovik.internal.impl.a_2;

import ads.AdFormat;

public final class AdUtils {
    private AdUtils() {
    }

    /** The message of an ad error code. */
    public static String createError(int code) {
        switch (code) {
            case 0: return "Internal error";
            case 2: return "No internet connection detected";
            case 3: return "No Fill";
            case 4: return "Timeout";
            case 6: return "Invalid configuration";
            case 1001: return "Ad are not ready";
            case 1002: return "Manager is disabled";
            case 2001: return "The interval between impressions Ad has not yet passed";
            case 2002: return "Ad already displayed";
            case 2003: return "Application is not foreground";
            default: return "Error " + code;
        }
    }

    /** A banner size's bit in the stored set of used sizes. */
    public static int typeFlag(AdFormat size) {
        if (size.height >= 250) return 4;
        if (size.height >= 90) return 2;
        return 1;
    }

    /** How long an ad request may take: the remote request timeout, in milliseconds. */
    public static long loadTimeoutMillis(a_2 settings) {
        return com.velvovik.internal.services.ServiceLocator.requestTimeout * 1000L;
    }
}
