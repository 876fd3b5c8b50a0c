// Stand-in for the ad-mediation SDK's adapter settings hand-over (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.sdk;

import com.velvovik.internal.RemoteConfig;
import com.velvovik.mediation.MediationAdapter;

public final class AdapterRegistry {
    private AdapterRegistry() {
    }

    /** Gives the adapter its network's remote settings, when the config brought new ones. */
    public static void applySettings(RemoteConfig.Network entry, RemoteConfig config, MediationAdapter adapter) {
        if (entry.pendingSettings != null) adapter.settings = entry.pendingSettings;
    }
}
