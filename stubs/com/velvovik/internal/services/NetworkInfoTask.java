// Stand-in for the ad-mediation SDK's public IP look-up (its source is not in the build); no look-up service is served here, so the addresses stay unknown.
package com.velvovik.internal.services;

import android.util.Log;

public class NetworkInfoTask implements Runnable {
    public NetworkInfoTask(ServiceLocator.Network network, int kind) {
    }

    @Override
    public void run() {
        if (ServiceLocator.debugMode) Log.d("CAS.AI", "Global IP look-up is not served here");
    }
}
