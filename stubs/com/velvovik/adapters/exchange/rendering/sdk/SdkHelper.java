// Stand-in for the ad-mediation SDK's adapter loader (its source is not in the build): a network's adapter is found by class name.
package com.velvovik.adapters.exchange.rendering.sdk;

import com.velvovik.mediation.MediationAdapter;

public final class SdkHelper {
    private SdkHelper() {
    }

    /** The package and class suffix of a network's adapter, e.g. ".adapters.AdMobAdapter". */
    public static String getAdapterSuffix(String network) {
        return ".adapters." + network + "Adapter";
    }

    public static MediationAdapter createAdapter(String network) throws ReflectiveOperationException {
        Class<?> type = Class.forName("com.velvovik" + getAdapterSuffix(network));
        return (MediationAdapter) type.getConstructor().newInstance();
    }
}
