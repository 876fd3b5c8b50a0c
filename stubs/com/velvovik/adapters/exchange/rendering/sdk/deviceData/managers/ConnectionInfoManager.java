// Stand-in for the exchange ad SDK's connection manager (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers;

import com.velvovik.internal.services.ServiceLocator;

public class ConnectionInfoManager {
    /** 1 offline; else the OpenRTB type, 2 wifi, 3 cellular, 0 unknown. */
    public int getConnectionType() {
        return ServiceLocator.network.isConnected() ? ServiceLocator.network.connectionType() : 1;
    }
}
