// Stand-in for the ad-mediation SDK's placeholder of an adapter that failed to load (its source is not in the build).
package com.velvovik.internal.impl;

import com.velvovik.mediation.MediationAdapter;

public class BrokenAdapter extends MediationAdapter {
    public final String errorMessage;

    public BrokenAdapter(String networkName, String errorMessage) {
        super(networkName);
        this.errorMessage = errorMessage;
    }
}
