// Stand-in for the ad-mediation SDK's network adapter (its source is not in the build); each network's adapter extends it and creates its agents from the network's settings in the remote configuration.
package com.velvovik.mediation;

import android.content.Context;

import com.velvovik.mediation.bidding.BiddingUnit;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import ads.AdType;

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
    /** The network's settings from the remote configuration (ids and placements). */
    public JSONObject settings = new JSONObject();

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

    /** The network's waterfall agent for the ad type (and banner size), or null. */
    public AdAgent initAgent(AdType type, Object size) {
        return null;
    }

    /** The network's bidding unit for the ad type (and banner size), or null. */
    public BiddingUnit initBidding(AdType type, Object size) {
        return null;
    }

    public void notifyListeners() {
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
    }
}
