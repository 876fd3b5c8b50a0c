// Stand-in for the ad-mediation SDK's service locator (its source is not in the build): the SDK's shared state of context, privacy, consent, network, adapters, analytics and session.
package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.velvovik.internal.consent.ConsentFlowController;
import com.velvovik.mediation.MediationAdapter;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import holders.ActivityAdListener;

public final class ServiceLocator {
    /** The device's network: addresses and location from the remote config, and the connection. */
    public static final class Network {
        public String ipv4;
        public String ipv6;
        public String countryIso3;
        public String ispName;
        public String regionName;
        public HashSet<String> keywords;
        public HashSet<String> excludedKeywords;
        public HashSet<String> categories;

        public boolean isConnected() {
            ConnectivityManager connectivity = networkState.getConnectivity();
            if (connectivity == null) return true;
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        /** OpenRTB connection type: 2 wifi, 3 cellular, 0 unknown. */
        public int connectionType() {
            ConnectivityManager connectivity = networkState.getConnectivity();
            NetworkInfo info = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
            if (info == null) return 0;
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 3;
        }
    }

    /** Consent states: 0 unknown, 1 granted (CCPA: opted out), 2 denied (CCPA: not opted out). */
    public static final class Privacy {
        public String privacyPolicy;
        public int gdprStatus;
        public int ccpaStatus;
        public Boolean gdprApplies;
        public boolean hasTcfConsent;
        /** 0 undefined, 1 children, 2 not children. */
        public int audience;

        /** The policy that applies: "gdpr", "ccpa" or null. */
        public String getRegulation() {
            return privacyPolicy;
        }

        public Boolean getCoppa(String network) {
            return audience == 0 ? null : audience == 1;
        }

        public boolean isGdprApplies() {
            return Boolean.TRUE.equals(gdprApplies);
        }

        public Boolean getGdprConsent(String network) {
            return gdprStatus == 0 ? null : gdprStatus == 1;
        }

        /** The IAB US privacy string. */
        public String getUsPrivacy(String network) {
            return ccpaStatus == 0 ? "1---" : ccpaStatus == 1 ? "1YY-" : "1YN-";
        }

        public boolean isCcpaRegion() {
            String country = network.countryIso3;
            return "USA".equals(country);
        }
    }

    public static final class EventsConfig {
        public String endpoint;
    }

    /** mode 4 means not yet set by the server; bit 8 marks test mode. */
    public static final class Mediation {
        public int mode = 4;
        public float samplingRate = 1f;
        public EventsConfig eventsConfig = new EventsConfig();

        public void refresh() {
            if (debugMode) {
                Log.d("CAS.AI", "Mediation mode " + mode + ", sampling " + samplingRate);
            }
        }
    }

    /** The network adapters in the build, by network name, found by class name on first use. */
    public static final class Adapters {
        public final HashMap<String, MediationAdapter> mediators = new HashMap<>();

        public synchronized MediationAdapter findAdapter(String network) {
            if (!mediators.containsKey(network)) {
                MediationAdapter adapter = null;
                try {
                    adapter = com.velvovik.adapters.exchange.rendering.sdk.SdkHelper.createAdapter(network);
                } catch (ReflectiveOperationException e) {
                    Log.w("CAS.AI", "No adapter for " + network + ": " + e);
                }
                mediators.put(network, adapter);
            }
            return mediators.get(network);
        }
    }

    /** Analytics switches from the remote config; events go to the log. */
    public static final class Analytics {
        public interface Handler {
            void trackImpression(String network, String format, String unitId, String creativeId, int priceAccuracy, double cpm);
        }

        public int flags;
        public float revenueFactor = 1f;
        public Handler handler;

        public void logImpression(String network, String format, String unitId, double cpm) {
            Log.i("CAS.AI", "Impression " + format + " " + network + " " + unitId + " " + cpm);
        }

        public void logEvent(Bundle event, String name) {
            Log.i("CAS.AI", "Event " + name + " " + event);
        }
    }

    public static final class Device {
        public String deviceId;
    }

    public static volatile boolean debugMode;
    /** The app's user id, given to networks; empty when unset. */
    public static String userId = "";
    /** Bit 1 resolved, 2 test ads, 4 test device, 8 debug by system property. */
    public static volatile int sessionFlags;
    public static int requestTimeout = 5;
    public static volatile Context appContext;

    public static final HashMap<String, WeakReference<?>> managers = new HashMap<>();
    public static final HashMap<String, Object> settings = new HashMap<>();
    public static final Network network = new Network();
    public static final Privacy privacy = new Privacy();
    public static final Mediation mediation = new Mediation();
    public static final ConsentFlowController consent = new ConsentFlowController();
    public static final Adapters adapters = new Adapters();
    public static final Analytics config = new Analytics();
    public static final Device device = new Device();
    public static final ContextService contextService = new ContextService();
    public static final ActivityTracker activityTracker = new ActivityTracker();
    /** value: a HashMap whose keys are the adapters disabled for this session. */
    public static final ActivityAdListener disabledAdapters = new ActivityAdListener(new HashMap<String, Object>(), 26);
    public static final List<Runnable> privacyCallback = new CopyOnWriteArrayList<>();
    public static volatile NetworkStateManager networkState = new NetworkStateManager();
    public static volatile ReturnToAppAd returnToApp;

    public static final DecimalFormat formatForPrice = new DecimalFormat("0.######");
    public static int impressionDepth;
    public static long impressionRevenue;
    public static long impressionRevenueBundle;

    private static final List<Runnable> waitingForContext = new ArrayList<>();

    private ServiceLocator() {
    }

    public static Context contextOf(Activity activity) {
        return activity.getApplicationContext();
    }

    /** Takes the application context, starts tracking activities and runs what waited for it. */
    public static void attach(Context context) {
        List<Runnable> waiting;
        synchronized (waitingForContext) {
            if (appContext != null) return;
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
            contextService.context = appContext;
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(activityTracker);
            }
            if (context instanceof Activity) {
                activityTracker.onActivityResumed((Activity) context);
            }
            waiting = new ArrayList<>(waitingForContext);
            waitingForContext.clear();
        }
        for (Runnable task : waiting) {
            com.velvovik.sdk.base.CASHandler.post(task);
        }
    }

    /** True when the SDK has no context yet: the task then runs once attach gives it one. */
    public static boolean deferUntilReady(Runnable task) {
        synchronized (waitingForContext) {
            if (appContext != null) return false;
            waitingForContext.add(task);
            return true;
        }
    }

    public static void applyMediationConfig(Object config) {
    }

    public static boolean isTestMode() {
        return (sessionFlags & 2) == 2;
    }

    public static boolean isAppPaused() {
        return activityTracker.paused;
    }

    /** Nothing suspends, pauses or halts the SDK here. */
    public static boolean isSuspended() {
        return false;
    }

    public static boolean isPaused() {
        return false;
    }

    public static boolean isHalted() {
        return false;
    }

    /** Milliseconds left of the ad-free trial: the settings' trial seconds (CAS.settings.d) from the app's first install. */
    public static long trialTimeLeft() {
        Context context = appContext;
        int seconds = cas.CAS.settings.d;
        if (context == null || seconds <= 0) return 0;
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return Math.max(0, installed + seconds * 1000L - System.currentTimeMillis());
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The SDK shows its integration report instead of a missing ad only in integration mode, which is off here. */
    public static boolean isIntegrationMode() {
        return false;
    }
}
