// Stand-in for the ad-mediation SDK's adapter line of its integration report (its source is not in the build).
package com.velvovik.internal.integration;

public class IntegrationItem {
    public IntegrationStatus adapterStatus;
    public IntegrationStatus sdkStatus;
    public String details;

    public IntegrationItem(String name) {
        this(name, new IntegrationStatus());
    }

    public IntegrationItem(String name, IntegrationStatus status) {
        this.adapterStatus = status;
        this.sdkStatus = status;
    }
}
