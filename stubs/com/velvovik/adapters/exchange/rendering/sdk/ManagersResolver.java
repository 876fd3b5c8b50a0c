// Stand-in for the exchange ad SDK's device and consent managers (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.sdk;

import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.ConnectionInfoManager;
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfoManager;
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.UserConsentManager;

public final class ManagersResolver {
    public static final ManagersResolver managers = new ManagersResolver();

    public final UserConsentManager consentManager = new UserConsentManager();
    public final DeviceInfoManager deviceManager = new DeviceInfoManager();
    public final ConnectionInfoManager connectionManager = new ConnectionInfoManager();
}
