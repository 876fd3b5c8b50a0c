// Stand-in for the exchange ad SDK's user agent (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.os.Build;

public final class UserAgentHelper {
    public static String userAgent = System.getProperty("http.agent", "Android " + Build.VERSION.RELEASE);

    private UserAgentHelper() {
    }
}
