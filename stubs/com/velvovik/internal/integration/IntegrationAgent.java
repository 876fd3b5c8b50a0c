// Stand-in for the ad-mediation SDK's agent that shows the integration report in place of an ad (its source is not in the build).
package com.velvovik.internal.integration;

import androidx.appcompat.widget.B1_2;

import com.velvovik.internal.mediation.AdController;
import com.velvovik.internal.mediation.AgentNetworkInfo;
import com.velvovik.mediation.AdAgent;

public class IntegrationAgent extends AdAgent {
    public IntegrationAgent(B1_2 report, AdController.Waterfall waterfall, AgentNetworkInfo unitInfo) {
        super("Integration", unitInfo);
    }
}
