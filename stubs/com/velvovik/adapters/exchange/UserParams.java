// Stand-in for the exchange ad SDK's user settings (its source is not in the build).
package com.velvovik.adapters.exchange;

public final class UserParams {
    public static String userId;

    private UserParams() {
    }
}
