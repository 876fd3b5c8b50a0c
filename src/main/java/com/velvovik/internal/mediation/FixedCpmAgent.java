package com.velvovik.internal.mediation;

import com.velvovik.mediation.AdAgent;

public final class FixedCpmAgent extends AdAgent {

    public final double cpm;

    /**
     * Starts with status code 1 and a fixed CPM of cpm. Because requests are never allowed, this
     * entry only ever reports that price.
     */
    public FixedCpmAgent(AgentNetworkInfo source, double cpm) {
        super("", source);
        this.cpm = cpm;
        setStatusCode$com_velvovik_sdk_android(1);
    }

    @Override
    public final double getCpm() {
        return cpm;
    }

    @Override
    public final boolean isRequestAllowed$com_velvovik_sdk_android() {
        // Returning false keeps this agent from being requested, so the fixed CPM is all it
        // contributes.
        return false;
    }
}
