// Stand-in for the exchange ad SDK's helpers and user settings (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.content.Context;
import android.content.Intent;

public final class Utils {
    public static String userData;
    /** The user's data may not be used for ads. */
    public static boolean isRestricted;

    private Utils() {
    }

    public static boolean isActivityCallable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
