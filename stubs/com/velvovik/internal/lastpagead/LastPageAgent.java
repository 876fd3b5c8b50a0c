// Stand-in for the ad-mediation SDK's agent that shows the app's Last Page ad in place of an ad (its source is not in the build).
package com.velvovik.internal.lastpagead;

import com.velvovik.internal.mediation.AdController;
import com.velvovik.internal.mediation.AgentNetworkInfo;
import com.velvovik.mediation.AdAgent;

import loading.LoadedAd;

public class LastPageAgent extends AdAgent {
    public LastPageAgent(LoadedAd content, AdController.Waterfall waterfall, AgentNetworkInfo unitInfo) {
        super("LastPage", unitInfo);
    }
}
