// Stand-in for the ad-mediation SDK's integration report screen (its source is not in the build); the report goes to the log.
package com.velvovik.internal.integration;

import android.util.Log;

public class IntegrationHelper {
    public void show(IntegrationInfo info) {
        Log.i("CAS.AI", "Integration report: " + info);
    }
}
