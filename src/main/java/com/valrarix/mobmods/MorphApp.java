package com.valrarix.mobmods;

import app.callbacks.CancelListener;
import app.callbacks.FailureListener;
import app.callbacks.TaskCallback;

import eventbus.EventDispatcher;

import model.ModInfo;

import crashcore.CollectionArbiter;
import crashcore.CrashCore;

import crashreporting.CrashReporter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.emoji2.text.r_2;
import androidx.emoji2.text.w_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valrarix.mobmods.other.SimpleCallback;
import com.valrarix.mobmods.other.AppOpenAdManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.ArrayList;
import java.util.HashMap;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;

import configstore.FetchHandler;

import ads.AdStatusHandler;
import ads.MediationManager;

import appcore.AppCore;

import events.EventHandler;
import events.EventSubscriber;

import transport.MessageTransport;

/**
 * Application entry point. Initialises Firebase, Crashlytics collection, Remote Config,
 * analytics (Firebase, Google Analytics, AppMetrica) and Firebase Messaging auto-init,
 * and shows the app-open ad when the app comes to the foreground.
 * Also hosts global state (current mod, ad flags, ad lists).
 */
public class MorphApp extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static AppOpenAdManager adManager;
    public static Activity currentActivity;
    public static FirebaseAnalytics firebaseAnalytics;
    public static Tracker analyticsTracker;
    public static ArrayList morphMods = new ArrayList();
    public static ArrayList mutantMods = new ArrayList();
    public static ArrayList animalMods = new ArrayList();
    public static ArrayList bossMods = new ArrayList();
    public static String selectedCategory;
    public static ModInfo currentMod = null;
    public static String baseUrl = "";
    public static boolean adsDisabled = false;
    public static boolean adsInitialized = false;
    public static MediationManager mediationManager = null;
    public static long reloadAdsCount = 3L;
    public static long adDelayMillis = 200L;
    public static boolean showRateDialog = false;
    public static boolean allAdsEnabled = false;
    public static boolean nativeAdsEnabled = false;
    public static boolean remoteConfigDone = false;
    private static final String TAG = "sendAdmobAdEvent";
    public static final HashMap adLoadCounts = new HashMap();

    /**
     * Logs an AdMob paid event as a Firebase "ad_impression". The value is 90% of the micros
     * converted to currency units: 1,500,000 micros gives 1.5, reported as 1.35.
     */
    public static void sendAdmobAdEvent(AdValue adValue, String adType, String adUnitId) {
        try {
            double micros = (adValue.getValueMicros() / 1000000.0d) * 0.9d;
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "AdMob");
            bundle.putString("ad_source", "Google Ads");
            bundle.putString("ad_format", adType);
            bundle.putString("ad_unit_name", adUnitId);
            bundle.putDouble("value", micros);
            bundle.putString("currency", adValue.getCurrencyCode());
            firebaseAnalytics.logEvent("ad_impression", bundle);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Dividing cpm by 1000 gives the value of one impression, so cpm 4.0 is reported as 0.004. The
     * currency is always reported as USD.
     */
    public static void sendCasAdEvent(AdStatusHandler event) {
        try {
            double cpm = event.getCpm() / 1000.0d;
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "CAS");
            bundle.putString("ad_source", event.getNetwork());
            bundle.putString("ad_format", event.getAdType().name());
            bundle.putString("ad_unit_name", event.getIdentifier());
            bundle.putDouble("value", cpm);
            bundle.putString("currency", "USD");
            firebaseAnalytics.logEvent("ad_impression", bundle);
        } catch (Exception e) {
            Log.e("sendCasAdEvent", e.toString());
        }
    }

    /**
     * Sends one event to Firebase, Google Analytics and AppMetrica. Each send has its own try so
     * one failing sink does not stop the others. Synchronized, so concurrent callers run one at a
     * time.
     */
    public static synchronized void sendFbEvent(String eventName) {
        Log.e("sendFbEvent", "_ " + eventName);
        try {
            Bundle bundle = new Bundle();
            // Only the bundle key has spaces replaced: "open mod" gives the key "open_mod", while
            // the event name is passed unchanged.
            bundle.putString(eventName.replace(" ", "_"), eventName);
            firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
        }
        try {
            analyticsTracker.send(new HitBuilders.EventBuilder().setCategory(eventName).setAction(eventName).setLabel(eventName).build());
        } catch (Exception e2) {
        }
        try {
            AppMetrica.reportEvent(eventName);
        } catch (Exception e3) {
        }
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // AppCore must be initialised before any getComponent call below.
        AppCore.initialize(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Enable crash report collection
        CrashReporter crashReporter = (CrashReporter) AppCore.getDefault().getComponent(CrashReporter.class);
        // A missing crash component aborts application start with this exception.
        if (crashReporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashCore crashCore = crashReporter.core;
        CollectionArbiter arbiter = crashCore.collectionArbiter;
        // Holding the arbiter lock keeps the override, the stored flag and the task state
        // consistent for concurrent readers.
        synchronized (arbiter) {
            arbiter.fromManifest = false;
            arbiter.enabledOverride = Boolean.TRUE;
            SharedPreferences.Editor editor = arbiter.preferences.edit();
            // Persisting the flag keeps the enabled state across restarts.
            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            editor.apply();
            synchronized (arbiter.taskLock) {
                // taskResolved keeps trySetResult from running twice. If collection is disabled
                // after resolution, a fresh unresolved source is installed so later waiters block
                // until it is enabled again.
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        arbiter.enabledTask.trySetResult(null);
                        arbiter.taskResolved = true;
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.enabledTask = new TaskCompletionSource<>();
                    arbiter.taskResolved = false;
                }
            }
        }
        // Fields are reset explicitly. adUnitId stays empty if the resource lookup below throws.
        adManager = new AppOpenAdManager();
        adManager.adUnitId = "";
        adManager.loadedAd = null;
        adManager.isLoading = false;
        adManager.isShowing = false;
        adManager.showWhenLoaded = false;
        adManager.loadedTime = 0L;
        adManager.retryCount = 0;
        try {
            adManager.adUnitId = getResources().getString(R.string.ad1);
        } catch (Exception e) {
        }
        // Remote Config failures are printed and ignored so startup continues.
        try {
            RemoteConfig remoteConfig = ((RemoteConfigProvider) AppCore.getDefault().getComponent(RemoteConfigProvider.class)).getDefault();
            int[] backoffDurations = FetchHandler.backoffDurations;
            w_2 settings = new w_2();
            settings.a = 60L;
            settings.b = 3600L;
            com.airbnb.lottie.d_2 settingsCall = new com.airbnb.lottie.d_2(3, remoteConfig, settings);
            Tasks.call(remoteConfig.executor, settingsCall);
            // The fetch result goes to TaskCallback, with failure and cancel listeners attached as
            // well.
            remoteConfig.fetch().addOnCompleteListener(new TaskCallback(this, remoteConfig, 1)).addOnFailureListener(new FailureListener(this, 0))
                    .addOnCanceledListener(new CancelListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registering these callbacks lets onActivityStarted track currentActivity, which onStart
        // passes to the ad manager.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        analyticsTracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_TRACKING_ID");
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrika)).build());
        AppMetrica.enableActivityAutoTracking(this);
        // Enable Firebase Messaging auto-init
        MessageTransport messagingTransport = FirebaseMessaging.k;
        FirebaseMessaging messaging;
        // getInstance is called while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(AppCore.getDefault());
        }
        r_2 autoInit = messaging.e;
        // Any previously registered handler is removed and cleared before auto-init is persisted
        // as true, and d is set only after that.
        synchronized (autoInit) {
            autoInit.c();
            Object handler = autoInit.c;
            if (handler != null) {
                EventSubscriber subscriber = autoInit.b;
                ((EventDispatcher) subscriber).removeHandler((EventHandler) handler);
                autoInit.c = null;
            }
            AppCore app = ((FirebaseMessaging) autoInit.e).a;
            app.checkActive();
            // The flag is stored under "auto_init".
            SharedPreferences.Editor editor = app.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
            editor.putBoolean("auto_init", true);
            editor.apply();
            ((FirebaseMessaging) autoInit.e).e();
            autoInit.d = Boolean.TRUE;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // No app-open ad is shown over the splash screen or when ads are disabled. A stored show
        // callback is reused; otherwise a new one wrapping the manager is created.
        if (!(currentActivity instanceof SplashActivity) && !adsDisabled) {
            AppOpenAdManager appOpenAdManager = adManager;
            SimpleCallback showCallback = appOpenAdManager.pendingCallback;
            if (showCallback == null) {
                appOpenAdManager.showAd(currentActivity, new com.facebook.ads.a_2(appOpenAdManager));
                return;
            } else {
                appOpenAdManager.showAd(currentActivity, showCallback);
                return;
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, newly started activities are not recorded, so
        // currentActivity keeps the activity recorded before the ad.
        if (!adManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }
}
