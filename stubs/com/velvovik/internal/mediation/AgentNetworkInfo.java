// Stand-in for the ad-mediation SDK's network info of an ad unit (its source is not in the build).
package com.velvovik.internal.mediation;

public class AgentNetworkInfo implements v1.MediationInfo {
    public final String network;
    public final String adapter;

    public AgentNetworkInfo(String network, String adapter) {
        this.network = network;
        this.adapter = adapter;
    }

    public String adapterName() {
        return adapter;
    }
}
