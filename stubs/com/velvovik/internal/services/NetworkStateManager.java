// Stand-in for the ad-mediation SDK's network state manager (its source is not in the build).
package com.velvovik.internal.services;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

public class NetworkStateManager {
    private final ConnectivityManager connectivity;

    /** Before the SDK starts: no connectivity service yet. */
    public NetworkStateManager() {
        connectivity = null;
    }

    public NetworkStateManager(Application application, Handler handler) {
        connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public ConnectivityManager getConnectivity() {
        return connectivity;
    }
}
