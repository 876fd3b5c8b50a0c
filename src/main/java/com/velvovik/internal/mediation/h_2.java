package com.velvovik.internal.mediation;

import com.velvovik.mediation.AdAgent;

public final class h_2 extends AdAgent {

    public final double l;

    /**
     * Starts with status code 1 and a fixed CPM of l. Because requests are never allowed, this
     * entry only ever reports that price.
     */
    public h_2(AgentNetworkInfo source, double l) {
        super("", source);
        this.l = l;
        setStatusCode$com_velvovik_sdk_android(1);
    }

    @Override
    public final double getCpm() {
        return l;
    }

    @Override
    public final boolean isRequestAllowed$com_velvovik_sdk_android() {
        return false;
    }
}
