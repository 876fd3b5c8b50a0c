/*
 * Runs Robolectric tests that each build one of the program's posted tasks or helpers directly,
 * run it on the main thread and check the state it leaves behind. Most tasks are reached through
 * d_2, built with a target object and a number. Delayed work is driven by advancing the main
 * looper's clock with idleFor instead of sleeping, except where work finishes on other threads and
 * waitFor polls for it. Several tests change static settings or flags that every test shares, and
 * restore them in a finally block so the next test starts from the usual values.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.waitFor;
import static factory.ExpressionFactory.constant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.activity.m_2;
import androidx.activity.n_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.LottieTask;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.velvovik.adapters.bigo.BigoNativeAd;
import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.adapters.exchange.rendering.loading.CreativeLoader;
import com.velvovik.adapters.exchange.rendering.models.AdEvent;
import com.velvovik.adapters.exchange.rendering.models.RenderedAdModel;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialCloseHelper;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialView;
import com.velvovik.adapters.pangle.PangleNativeAd;
import com.velvovik.adapters.vungle.VungleNativeAd;
import com.velvovik.internal.consent.TaskRunnable;
import com.velvovik.internal.content.BannerRefresher;
import com.velvovik.internal.content.ContentShowHandler;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.impl.MediationInitializer;
import com.velvovik.internal.mediation.AdController;
import com.velvovik.internal.services.ActivityTracker;
import com.velvovik.internal.services.ReturnToAppAd;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.NetworkAgent;
import com.velvovik.sdk.nativead.NativeAdLayout;
import com.vungle.ads.VungleAds;
import com.vungle.ads.d0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import ads.AdCallback;
import ads.AdFormat;
import ads.AdStatusHandler;
import ads.AdType;
import analytics.AnalyticsListener;
import app.media.dispatch.IndicatorType;
import app.media.dispatch.RoundedRectShape;
import app.media.dispatch.ShapeProperty;
import appcore.AppCore;
import cas.CAS;
import crashcore.CrashCore;
import crashlytics.internal.CrashlyticsTask;
import crashreporting.CrashReporter;
import expression.ExpressionResolver;
import indicator.IndicatorView;
import installation.InstallationEntry;
import installation.InstallationStatus;
import kotlin.jvm.functions.Function0;
import measurement.bridge.MeasurementBridge;
import persistence.FileStore;
import schema.IndicatorSpec;
import schema.RoundedRectItemShape;
import sending.EventSender;
import sg.bigo.ads.api.NativeAd;
import style.FixedCorners;
import style.RoundedRectStyle;
import views.BannerAdView2;

/** The merged task classes, run where the program (or an SDK's stand-in) posts them. */
@RunWith(RobolectricTestRunner.class)
public class TaskClassesTest {
    /** A show callback: a show that goes ahead ends in onAdShown, or in onShowFailed when no network has an ad. */
    private static final class ShowCallback implements AdCallback {
        /**
         * Holds "shown" for each successful show and the failure message for each failed one; the
         * tests count entries rather than read them, so any second outcome for one show is caught.
         */
        final List<String> outcomes = new ArrayList<>();

        public void onAdShown(AdStatusHandler event) { outcomes.add("shown"); }

        public void onAdClicked() { }

        public void onShowFailed(String message) { outcomes.add(message); }

        public void onClosed() { }
    }

    /**
     * Moves the main looper's fake clock forward and runs every task that falls due by then;
     * idleFor(0) runs only what is already due, such as work posted with no delay.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bannerRefreshLoopAsksForTheNextAdAfterTheInterval() {
        // The original value is kept so the finally block can put it back; the setting is static
        // and would otherwise leak into later tests.
        int interval = CAS.settings.b;
        CAS.settings.b = 2;
        try {
            BannerAdView2 view = new BannerAdView2(RuntimeEnvironment.getApplication(), null);
            NetworkAgent agent = new NetworkAgent("banner", null);
            BannerRefresher refresher = new BannerRefresher(agent, new AdController(AdType.Banner, null, new float[0], null));
            view.setLoadedAgent(agent, refresher.getController());
            // Runs the work posted when the agent is attached, which starts the refresh loop.
            idleFor(0);
            assertTrue(refresher.getRunning().get());
            // With the setting at 2, one simulated second in, the counter is expected at 1; a
            // second more brings it to 0 and the loop is expected to have stopped.
            idleFor(1000);
            assertEquals(1, refresher.getRefreshCounter());
            idleFor(1000);
            assertEquals(0, refresher.getRefreshCounter());
            assertFalse(refresher.getRunning().get());
        } finally {
            CAS.settings.b = interval;
        }
    }

    @Test
    public void showTimeoutAfterTheLauncherRestartsFailsOnlyTheCurrentShow() {
        AdController controller = new AdController(AdType.Interstitial, null, new float[0], null);
        ShowCallback callback = new ShowCallback();
        ContentShowHandler handler = new ContentShowHandler(controller, callback);
        // The first handler is made current before the d_2 task runs with a second handler on the
        // same controller and callback, so the test can check which show is kept.
        ContentShowHandler.current = handler;
        Activity launcher = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
        // Registering a launcher activity with the shared tracker creates the situation the test
        // name describes, a launcher that has just restarted.
        ServiceLocator.activityTracker.onActivityCreated(launcher, null);

        new d_2(new ContentShowHandler(controller, callback), 26).run();
        idleFor(0);
        // Right after the task runs, the earlier handler is still current and no outcome has been
        // reported yet.
        assertSame(handler, ContentShowHandler.current);
        assertTrue(callback.outcomes.isEmpty());

        // Once the show timeout passes, the current handler is cleared and exactly one outcome
        // arrives, so only one of the two shows is failed.
        idleFor(ActivityTracker.SHOW_TIMEOUT_MILLIS);
        assertNull(ContentShowHandler.current);
        assertEquals(1, callback.outcomes.size());
    }

    @Test
    public void returnToAppShowsTheInterstitialAfterALongEnoughAbsenceOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saved so the finally block can restore it after the installation-age round below changes
        // it.
        int trial = CAS.settings.d;
        // No network has an ad, so the show that goes ahead ends in onShowFailed.
        VungleAds.failLoads = true;
        com.yandex.mobile.ads.common.MobileAds.failLoads = true;
        try {
            MediationInitializer builder = new MediationInitializer("tasks");
            builder.initFlags = 2;
            InitManager manager = builder.initialize(app);
            // Initialization completes on other threads, so the test polls until the context
            // service has a context before building the return-to-app helper.
            waitFor(() -> ServiceLocator.contextService.context != null);
            ShowCallback callback = new ShowCallback();
            ReturnToAppAd returnToApp = new ReturnToAppAd(manager, callback);
            ServiceLocator.returnToApp = returnToApp;
            ContentShowHandler.current = null;
            Activity activity = Robolectric.buildActivity(Activity.class).get();
            // The shared tracker is resumed with pendingResume cleared, while each leave and back
            // below goes through a separate tracker, so the shared one is not touched by them.
            ServiceLocator.activityTracker.pendingResume = false;
            ServiceLocator.activityTracker.onActivityResumed(activity);
            ActivityTracker tracker = new ActivityTracker();
            // Start then stop of the same activity is the app going to the background; back
            // resumes it and runs whatever the resume posts.
            Runnable leave = () -> {
                tracker.onActivityStarted(activity);
                tracker.onActivityStopped(activity);
            };
            Runnable back = () -> {
                tracker.onActivityResumed(activity);
                idleFor(0);
            };

            // Round one: with skipNext set, coming back is expected to clear the flag instead of
            // showing.
            returnToApp.skipNext = true;
            leave.run();
            // Resetting leftAt to 0 between leave and back is how the test makes an absence long;
            // round two below leaves it as set, so that absence is short.
            returnToApp.leftAt = 0;
            back.run();
            assertFalse(returnToApp.skipNext);

            leave.run();
            back.run();

            // Round three: a long absence, but the last interstitial time is set to now, so no
            // show is expected; the time is cleared again straight after.
            ContentShowHandler.lastInterstitialTime.set(System.currentTimeMillis());
            leave.run();
            returnToApp.leftAt = 0;
            back.run();
            ContentShowHandler.lastInterstitialTime.set(0);

            // Round four: the setting is raised to 3600 and the install time is set to now, so the
            // app counts as freshly installed and no show is expected.
            CAS.settings.d = 3600;
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
            leave.run();
            returnToApp.leftAt = 0;
            back.run();

            // Round five: with the setting at 0 the show goes ahead, and because every load fails
            // it ends in onShowFailed.
            CAS.settings.d = 0;
            leave.run();
            returnToApp.leftAt = 0;
            back.run();
            // The failed show is reported from other threads; after the first outcome the test
            // waits a further 200 ms and drains the looper so that a late second outcome would
            // also be counted.
            waitFor(() -> !callback.outcomes.isEmpty());
            Thread.sleep(200);
            idleFor(0);
            // Exactly one outcome over all five rounds means only the last round showed.
            assertEquals(1, callback.outcomes.size());
            assertFalse(tracker.pendingResume);
        } finally {
            CAS.settings.d = trial;
            VungleAds.failLoads = false;
            com.yandex.mobile.ads.common.MobileAds.failLoads = false;
        }
    }

    @Test
    public void androidxTasksRunPendingWorkReportOnceAndStopTheProcess() throws Exception {
        List<String> ran = new ArrayList<>();
        m_2 executor = new m_2();
        // Each task is run twice, yet each entry is expected once; n_2.a returns early once
        // reported is set, so a second report call does nothing.
        executor.c = () -> ran.add("frame");
        new d_2(executor, 1).run();
        new d_2(executor, 1).run();
        n_2 reporter = new n_2();
        reporter.report = () -> ran.add("drawn");
        new d_2(reporter, 2).run();
        new d_2(reporter, 2).run();
        assertEquals(List.of("frame", "drawn"), ran);

        // A process owner with no started activity: the pause and stop checks stop it.
        java.lang.reflect.Constructor<ProcessLifecycleOwner> make = ProcessLifecycleOwner.class.getDeclaredConstructor();
        make.setAccessible(true);
        ProcessLifecycleOwner process = make.newInstance();
        new d_2(process, 5).run();
        // The owner is expected to end in CREATED, the state below STARTED, after the d_2 task
        // runs on it.
        assertEquals(Lifecycle.State.CREATED, process.getLifecycle().getCurrentState());
    }

    @Test
    public void lottieTaskNotifiesItsListenersAgain() {
        LottieTask<String> task = new LottieTask<>("composition");
        List<String> results = new ArrayList<>();
        // One listener is added and the task run once, yet two deliveries of the same result are
        // expected.
        task.addListener(results::add);
        new d_2(task, 6).run();
        assertEquals(List.of("composition", "composition"), results);
    }

    @Test
    public void nativeAdsAreRenderedFromTheirNetworksAssets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BigoNativeAd holder = new BigoNativeAd(activity, new AdFormat(300, 250));
        // The sponsored text passed here is empty, so the renderer is expected to have none, and a
        // ColorDrawable icon.
        holder.ad = new NativeAd("Title", "Body", "Install", "", "", NativeAd.CreativeType.VIDEO, true);
        new d_2(holder, 15).run();
        assertNull(holder.renderer.sponsoredText);
        assertTrue(holder.renderer.isVideo);
        assertTrue(holder.renderer.icon instanceof ColorDrawable);
        // The Bigo layout puts the title in its second child, while the Pangle layout below puts
        // it in its first.
        assertEquals("Title", ((TextView) ((ViewGroup) holder.nativeView).getChildAt(1)).getText().toString());

        // The same holder gets a new ad with "Brand" as sponsored text, which the renderer is then
        // expected to show.
        holder.ad = new NativeAd("Title", "Body", "Install", "", "Brand", NativeAd.CreativeType.IMAGE, false);
        new d_2(holder, 15).run();
        assertEquals("Brand", holder.renderer.sponsoredText);

        PangleNativeAd pangle = new PangleNativeAd(activity, new AdFormat(300, 250));
        pangle.ad = new PAGNativeAd("Pangle title", "Pangle body");
        new d_2(pangle, 23).run();
        assertEquals("Pangle title", ((TextView) ((ViewGroup) pangle.nativeView).getChildAt(0)).getText().toString());

        // The activity is attached to the service locator before the Vungle ad is made, and the
        // ad's load callback is drained with idleFor(0) before the ad goes to the wrapper.
        ServiceLocator.attach(activity);
        VungleNativeAd vungle = new VungleNativeAd("placement", null);
        d0_2 vungleAd = new d0_2(activity, "placement");
        vungleAd.load(null);
        idleFor(0);
        vungle.setNativeAd(vungleAd);
        new d_2(vungle, 24).run();
        assertEquals("Vungle", vungle.getRenderer().sponsoredText);
        assertTrue(vungle.getNativeView() instanceof NativeAdLayout);
    }

    @Test
    public void exchangeTasksTimeOutCreativesTrackClicksAndShowTheCloseIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CreativeLoader loader = new CreativeLoader();
        List<AdException> errors = new ArrayList<>();
        loader.listener = errors::add;
        // The first run on a fresh loader is expected to leave state 4 and report no error; with
        // state set to 3, the next run reports exactly one error to the listener.
        new d_2(loader, 16).run();
        assertEquals(4, loader.state);
        loader.state = 3;
        new d_2(loader, 16).run();
        assertEquals(1, errors.size());

        RenderedAdModel model = new RenderedAdModel();
        // The model's task is expected to track a single CLICK event.
        new d_2(model, 18).run();
        assertEquals(List.of(AdEvent.CLICK), model.eventTracker.tracked);

        InterstitialView interstitial = new InterstitialView(activity);
        // The close icon starts hidden while closeVisible is true; the helper's task is expected
        // to make the icon visible.
        interstitial.closeIconView = new View(activity);
        interstitial.closeIconView.setVisibility(View.GONE);
        interstitial.closeVisible = true;
        InterstitialCloseHelper helper = new InterstitialCloseHelper();
        helper.interstitialView = interstitial;
        new d_2(helper, 21).run();
        assertEquals(View.VISIBLE, interstitial.closeIconView.getVisibility());
    }

    @Test
    public void appEventsReachTheMeasurementClientThroughTheBridge() {
        Application app = RuntimeEnvironment.getApplication();
        MeasurementBridge bridge = new MeasurementBridge(zzef.getInstance(app));
        List<String> heard = new ArrayList<>();
        // The listener records origin and name joined by a colon, so an event logged through
        // Firebase Analytics arrives as "app:screen_view".
        bridge.zzu((origin, name, params, time) -> heard.add(origin + ":" + name));
        FirebaseAnalytics.getInstance(app).logEvent("screen_view", new Bundle());
        assertEquals(List.of("app:screen_view"), heard);
    }

    @Test
    public void indicatorStyleComesFromTheLayoutSpec() {
        IndicatorView view = new IndicatorView(RuntimeEnvironment.getApplication());
        float density = view.getResources().getDisplayMetrics().density;
        RoundedRectShape item = new RoundedRectShape(constant(Color.RED), new ShapeProperty(constant(2L)),
                new ShapeProperty(constant(10L)), new ShapeProperty(constant(20L)), null);
        IndicatorSpec spec = new IndicatorSpec(new RoundedRectItemShape(item), null, null, null, constant(2.0), constant(0.5),
                constant(Color.GRAY), constant(Color.BLUE), constant(IndicatorType.WORM), null, new ShapeProperty(constant(4L)));
        // The expected sizes line up with the spec's numbers times the display density: the
        // inactive width 20, the active width 40 (20 times the spec's 2.0) and the minimum height
        // 5 (10 times its 0.5).
        CrashlyticsTask.applyStyle(view, new ExpressionResolver() { }, spec);
        assertEquals(2, view.style.animation);
        RoundedRectStyle inactive = (RoundedRectStyle) view.style.inactiveShape;
        RoundedRectStyle active = (RoundedRectStyle) view.style.activeShape;
        RoundedRectStyle minimum = (RoundedRectStyle) view.style.minimumShape;
        assertEquals(Color.RED, inactive.color());
        assertEquals(20 * density, inactive.sizing.width, 0.01f);
        assertEquals(Color.BLUE, active.color());
        assertEquals(40 * density, active.sizing.width, 0.01f);
        assertEquals(Color.RED, minimum.color());
        assertEquals(5 * density, minimum.sizing.height, 0.01f);
        assertEquals(4 * density, ((FixedCorners) view.style.placement).spacing, 0.01f);
    }

    @Test
    public void installationIdIsSavedAndReadBack() {
        AppCore core = AppCore.initialize(RuntimeEnvironment.getApplication());
        // The id Firebase Messaging hands out must match what the installation store reads, and
        // reading must not change the id.
        String id = FirebaseMessaging.getInstance(core).getId();
        assertEquals(id, new CrashlyticsTask(core).readInstallation().fid);
        assertEquals(id, FirebaseMessaging.getInstance(core).getId());

        CrashlyticsTask store = new CrashlyticsTask(core);
        // Round trip of a full entry: each field read back must equal the one saved, including
        // 3600 as the expiry in seconds.
        store.saveInstallation(new InstallationEntry("fid-1", InstallationStatus.REGISTERED, "auth", "refresh", 100L, 3600L, null));
        InstallationEntry read = store.readInstallation();
        assertEquals("fid-1", read.fid);
        assertEquals(InstallationStatus.REGISTERED, read.status);
        assertEquals("refresh", read.refreshToken);
        assertEquals(3600L, read.expiresInSecs);
    }

    @Test
    public void crashReportHelpersMarkDetectRouteEventsAndSendReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileStore files = new FileStore(app);
        // The marker is created inside the file store's directory under the given name.
        new CrashlyticsTask(0, files, "crash_marker").createMarkerFile();
        assertTrue(new File(files.directory, "crash_marker").exists());

        CrashlyticsTask platform = new CrashlyticsTask(app);
        // A plain application has no platform name, and repeated calls return the same cached
        // object.
        assertNull(platform.detectPlatform().platformName);
        assertSame(platform.detectPlatform(), platform.detectPlatform());

        List<String> crashlytics = new ArrayList<>();
        List<String> breadcrumbs = new ArrayList<>();
        CrashlyticsTask listener = new CrashlyticsTask(0, (AnalyticsListener) (name, params) -> breadcrumbs.add(name),
                (AnalyticsListener) (name, params) -> crashlytics.add(name));
        // The first event carries params whose _o is clx, the second empty params; the same bundle
        // is reused, so the first call must be done with it before the params are swapped.
        Bundle clx = new Bundle();
        clx.putString("_o", "clx");
        Bundle event = new Bundle();
        event.putString("name", "_ae");
        event.putBundle("params", clx);
        listener.handleAnalyticsEvent(1, event);
        event.putBundle("params", new Bundle());
        listener.handleAnalyticsEvent(2, event);
        // Each receiver is expected to get exactly one of the two events, both named _ae.
        assertEquals(List.of("_ae"), crashlytics);
        assertEquals(List.of("_ae"), breadcrumbs);

        CrashCore core = AppCore.initialize(app).getComponent(CrashReporter.class).core;
        // An open report is added, then the continuation runs with TRUE; the test polls until the
        // completion task is done and the cached reports are empty, after which the open reports
        // must be empty too.
        core.openReports.add("session-1");
        new CrashlyticsTask(0, core, null).then((Object) Boolean.TRUE);
        waitFor(() -> core.completion.getTask().isComplete() && core.reportManager.cached.isEmpty());
        assertTrue(core.openReports.isEmpty());

        // A forced send on a transport that can't take a priority still frees its waiters.
        EventSender sender = new EventSender();
        // A plain Object as transport is expected to make the run throw IllegalArgumentException,
        // yet the latch must still reach zero.
        sender.transport = new Object();
        CountDownLatch sent = new CountDownLatch(1);
        assertThrows(IllegalArgumentException.class, () -> new TaskRunnable(26, sender, sent).run());
        assertEquals(0, sent.getCount());
    }

    @Test
    public void objectsAreConstructedLazilyHeldAndContinuationsCalled() throws Exception {
        assertTrue(new CrashlyticsTask(14, null, ArrayList.class.getDeclaredConstructor()).construct() instanceof ArrayList);
        Type setType = new TypeToken<EnumSet<AdType>>() { }.getType();
        // A type token carries EnumSet's element type, so an empty EnumSet of AdType can be built;
        // the raw EnumSet class lacks it, and Gson's constructor lookup fails with
        // JsonIOException.
        assertEquals(EnumSet.noneOf(AdType.class), new CrashlyticsTask(0, null, setType).construct());
        assertThrows(JsonIOException.class, () -> new CrashlyticsTask(0, null, EnumSet.class).construct());

        List<String> made = new ArrayList<>();
        CrashlyticsTask lazy = new CrashlyticsTask(0, null, (Function0<Object>) () -> made.add("value"));
        // Two calls give the same object and the supplier runs once, so the value is created
        // lazily on first use and kept.
        assertSame(lazy.getOrCreate(), lazy.getOrCreate());
        assertEquals(1, made.size());

        // With a task that has already completed, the continuation returns the callable's result.
        assertEquals("done", new CrashlyticsTask(0, null, (Callable<Object>) () -> "done").then(Tasks.forResult(null)));
    }
}
