// Stand-in for the ad-mediation SDK's network adapter (its source is not in the build); each network's adapter extends it, and none is in the build.
package com.velvovik.mediation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class MediationAdapter {
    public final String networkName;
    /** Average eCPM of the Banner, Interstitial and Rewarded ads. */
    public final float[] adTypeECPM = new float[3];
    /** -1 not started, 0 ready, 52 failed. */
    public int initCode = -1;
    public String initError;
    /** The initialization in progress, if any. */
    public Object pendingInit;
    /** Told when initialization ends. */
    public final List<Runnable> listeners = new ArrayList<>();

    public MediationAdapter(String networkName) {
        this.networkName = networkName;
    }

    public String getAdapterVersion() {
        return "";
    }

    /** The network SDK's main class. */
    public KClass<?> getNetworkClass() {
        return JvmClassMappingKt.getKotlinClass(getClass());
    }

    /** The network SDK's version, after checking it is present. */
    public String getVersionAndVerify() {
        return "";
    }

    public String getRequiredVersion() {
        return "";
    }

    /** What is wrong with the integration, or null. */
    public String getIntegrationError(Context context) {
        return null;
    }

    /** Initialized with the SDK rather than on the first request. */
    public boolean isEarlyInit() {
        return false;
    }

    public boolean isInitialized() {
        return initCode == 0;
    }

    public void initialize() {
        initCode = 0;
        notifyListeners();
    }

    public void notifyListeners() {
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
    }
}
