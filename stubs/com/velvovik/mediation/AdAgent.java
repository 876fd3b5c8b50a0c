// Stand-in for the ad-mediation SDK's ad agent, one network's ad unit (its source is not in the build). Network adapters extend it and report their network's callbacks through it to the mediation group and the shown content.
package com.velvovik.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.AdCallback;
import ads.AdStatusHandler;
import ads.AdType;

import com.velvovik.internal.content.AdCallbackTask;
import com.velvovik.internal.content.AdContent;
import com.velvovik.internal.content.AdImpression;
import com.velvovik.internal.impl.ManagerActionTask;
import com.velvovik.internal.mediation.AdController;
import com.velvovik.internal.mediation.AgentNetworkInfo;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.sdk.base.CASHandler;

public class AdAgent implements AdStatusHandler {
    private final String identifier;
    public AgentNetworkInfo networkInfo;
    private AdType adType = AdType.Interstitial;
    private String creativeIdentifier;
    private int priceAccuracy;
    private double cpm;
    /** True while the network has not yet reported the impression's revenue. */
    private boolean waitForPayments;
    private boolean loaded;

    /** The mediation group that owns the agent. */
    public AdController manager;
    /** The shown content that gets the agent's show callbacks. */
    public AdContent contentListener;
    public AdCallback loadListener;
    /** Time (ms) before which the agent is not requested again. */
    public long errorDelayUntil;

    public AdAgent(String identifier) {
        this(identifier, null);
    }

    public AdAgent(String identifier, AgentNetworkInfo networkInfo) {
        this.identifier = identifier;
        this.networkInfo = networkInfo;
    }

    public String getIdentifier() { return identifier; }

    public String getPlacementId() { return identifier; }

    public AdType getAdType() { return adType; }

    public void setAdType(AdType adType) { this.adType = adType; }

    public String getNetwork() { return networkInfo != null ? networkInfo.network : ""; }

    public String getCreativeIdentifier() { return creativeIdentifier; }

    public void setCreativeIdentifier(String creativeIdentifier) { this.creativeIdentifier = creativeIdentifier; }

    public int getPriceAccuracy() { return priceAccuracy; }

    public double getCpm() { return cpm; }

    public boolean isWaitForPayments() { return waitForPayments; }

    public void setWaitForPayments(boolean wait) { waitForPayments = wait; }

    public void setShowWithoutNetwork(boolean allowed) { }

    public Context getContext() { return ServiceLocator.appContext; }

    public String getUserID() { return ServiceLocator.userId; }

    public void setContentListener(AdContent listener) { contentListener = listener; }

    public void setStatusCode(int code) { }

    public boolean isRequestAllowed() { return isRequestAllowed$com_velvovik_sdk_android(); }

    // The SDK's Kotlin-internal names of the two members above, which FixedCpmAgent calls and overrides.
    public void setStatusCode$com_velvovik_sdk_android(int code) { }

    public boolean isRequestAllowed$com_velvovik_sdk_android() { return System.currentTimeMillis() >= errorDelayUntil; }

    /** True when an ad is loaded and may be shown. */
    public boolean isReady() { return isAdCached(); }

    public boolean isAdCached() { return loaded; }

    public void log(String message) { log(message, false); }

    /** Logs a message; one marked debugOnly only in debug mode. */
    public void log(String message, boolean debugOnly) {
        if (!debugOnly || ServiceLocator.debugMode) Log.d("CAS.AI", adType + " [" + getNetwork() + "] " + message);
    }

    public void warning(String message) {
        Log.w("CAS.AI", adType + " [" + getNetwork() + "] " + message);
    }

    /** Holds the agent back for delaySec seconds after an error. */
    public void setErrorDelay(String message, int delaySec, int code) {
        errorDelayUntil = System.currentTimeMillis() + delaySec * 1000L;
    }

    public void beginRequest() {
        loaded = false;
        try {
            requestAd();
        } catch (Throwable e) {
            onAdFailedToLoad(e.toString(), 0, 0);
        }
    }

    /** Asks the network for an ad; by default on the main thread through onRequestMainThread. */
    public void requestAd() { requestMainThread(); }

    public void requestMainThread() {
        CASHandler.mainThread.post(new ManagerActionTask(this, (byte) 11, null));
    }

    public void onRequestMainThread() {
        onAdFailedToLoad("No ad network in the build", 3, 0);
    }

    public void onRequestSuccess() { }

    public void onRequestTimeout() { onAdFailedToLoad("Timeout", 4, 0); }

    /** Tears the network's object down on the main thread through onDestroyMainThread. */
    public void destroyMainThread(Object target) {
        if (target == null) return;
        ManagerActionTask task = new ManagerActionTask(this, (byte) 22, target);
        CASHandler.mainThread.post(task::call);
    }

    public void onDestroyMainThread(Object target) { }

    public void disposeAd() { loaded = false; }

    public void onAdLoaded() {
        loaded = true;
        log("Loaded", true);
        if (manager != null) manager.onAgentLoaded(this);
    }

    public void onAdFailedToLoad(int code) {
        onAdFailedToLoad(null, code);
    }

    public void onAdFailedToLoad(String message, int code) {
        onAdFailedToLoad(message != null ? message : util.AdUtils.createError(code), code, 0);
    }

    public void onAdFailedToLoad(String message, int code, int delayMillis) {
        loaded = false;
        setErrorDelay(message, delayMillis / 1000, code);
        warning("Load failed: " + message);
        if (manager != null) manager.onAgentFailed(this);
    }

    public void showAd(Activity activity) {
        throw new IllegalStateException("No ad to show");
    }

    public void onAdNotReadyToShow() {
        onAdFailedToShow(new IllegalStateException("Ad not ready"));
    }

    public void onAdFailedToShow(Throwable error) {
        if (contentListener != null) contentListener.onAdShowFailed(this, error);
    }

    public void onAdShown() {
        if (contentListener != null) contentListener.onShown(this);
    }

    public void onAdClicked() {
        AdCallback listener = contentListener != null ? contentListener.getListener() : loadListener;
        new AdCallbackTask(listener).schedule(0, null);
    }

    /** The user watched the ad to its end (bit 4 of the content's flags). */
    public void onAdCompleted() {
        if (contentListener != null) contentListener.setFlags(contentListener.getFlags() | 4);
    }

    public void onAdClosed() {
        if (contentListener != null) contentListener.onAdClosed(this);
    }

    public void onAdRevenuePaid(double cpm, int priceAccuracy) {
        this.cpm = cpm;
        this.priceAccuracy = priceAccuracy;
        onAdRevenuePaid();
    }

    /** The impression is paid: recorded once, and the banner's listener hears of it. */
    public void onAdRevenuePaid() {
        AdContent content = contentListener;
        if (content == null || (content.getFlags() & 2) == 2) return;
        AdImpression impression = new AdImpression(this);
        content.recordImpression(this, impression);
        new AdCallbackTask(content.getListener()).schedule(6, impression);
    }
}
