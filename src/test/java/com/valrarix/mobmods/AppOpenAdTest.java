/*
 * Exercises AppOpenAdManager through MorphApp.adManager: loading, showing, show failure, load
 * retries and the show on coming to the foreground. setUp resets shared state and zeroes
 * AppOpenAd's load counter and last shown ad, so each test counts only its own loads. calls[0]
 * counts how often a caller was let go on. Idling the main looper lets loads and closes finish
 * before the manager's fields are read.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrarix.mobmods.other.AppOpenAdManager;
import com.valrarix.mobmods.other.AppOpenAdShowListener;
import com.valrarix.mobmods.other.NativeAdManager;
import com.valrarix.mobmods.other.SimpleCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private AppOpenAdManager manager;
    private Activity activity;
    private int[] calls;
    private SimpleCallback callback;

    @Before
    public void setUp() {
        reset();
        manager = MorphApp.adManager;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAd.loads = 0;
        AppOpenAd.lastShown = null;
        calls = new int[1];
        callback = () -> calls[0]++;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String name) {
        return FirebaseAnalytics.EVENTS.stream().anyMatch(e -> e.name.equals(name));
    }

    @Test
    public void loadsOneAdAtATimeAndReloadsOneOlderThanFourHours() {
        manager.loadAd(activity);
        // A second load while the first is still running starts no new request.
        manager.loadAd(activity);
        assertEquals(1, AppOpenAd.loads);
        idle();
        assertNotNull(manager.loadedAd);
        assertFalse(manager.isLoading);
        manager.loadAd(activity);
        assertEquals(1, AppOpenAd.loads);
        // 14400000 ms is four hours. Moving loadedTime back by that makes the kept ad stale, so
        // the next load requests a new one.
        manager.loadedTime -= 14400000L;
        manager.loadAd(activity);
        assertEquals(2, AppOpenAd.loads);
    }

    @Test
    public void showsAFreshAdOnceAndGoesOnWhenItCloses() {
        // No ad yet: the caller goes on at once and a load starts.
        manager.showAd(activity, callback);
        assertEquals(1, calls[0]);
        assertEquals(1, AppOpenAd.loads);
        idle();

        AppOpenAd ad = manager.loadedAd;
        manager.showAd(activity, callback);
        assertSame(ad, AppOpenAd.lastShown);
        assertTrue(manager.isShowing);
        assertTrue(logged("AppOpenAd_show"));
        // The impression event carries the AppOpen format and the manager's ad unit.
        FirebaseAnalytics.Event paid = FirebaseAnalytics.EVENTS.stream().filter(e -> e.name.equals("ad_impression")).findFirst().get();
        assertEquals("AppOpen", paid.params.getString("ad_format"));
        assertEquals(manager.adUnitId, paid.params.getString("ad_unit_name"));
        // While it shows, another show is skipped and its callback dropped.
        manager.showAd(activity, () -> calls[0] += 100);
        assertEquals(1, calls[0]);

        idle(); // the user closes the ad
        // calls reaches 2, not 102, so the callback of the skipped show never runs. The close also
        // clears isShowing and starts a second load, whose different ad arrives after the next
        // idle.
        assertEquals(2, calls[0]);
        assertFalse(manager.isShowing);
        assertEquals(2, AppOpenAd.loads);
        idle();
        assertNotNull(manager.loadedAd);
        assertTrue(manager.loadedAd != ad);

        // With ads off the caller goes on at once, with no show.
        MorphApp.allAdsEnabled = false;
        AppOpenAd.lastShown = null;
        manager.showAd(activity, callback);
        assertEquals(3, calls[0]);
        assertNull(AppOpenAd.lastShown);
    }

    @Test
    public void aShowFailureClearsTheAdAndGoesOn() {
        manager.loadAd(activity);
        idle();
        // isShowing is set by hand because the listener is called directly. The failure clears the
        // ad, lets the caller go on and starts a second load.
        manager.isShowing = true;
        new AppOpenAdShowListener(manager, callback, activity).onAdFailedToShowFullScreenContent(new AdError(1, "fail"));
        assertNull(manager.loadedAd);
        assertFalse(manager.isShowing);
        assertEquals(1, calls[0]);
        assertEquals(2, AppOpenAd.loads);
    }

    @Test
    public void aLoadedAdShowsWhenAskedForAndPreloadsNativeAds() {
        // With showWhenLoaded and a pending callback, the loaded ad is shown at once and the flag
        // cleared. The callback runs only after a further idle.
        manager.showWhenLoaded = true;
        manager.pendingCallback = callback;
        manager.loadAd(activity);
        idle();
        assertNotNull(AppOpenAd.lastShown);
        assertFalse(manager.showWhenLoaded);
        idle();
        assertEquals(1, calls[0]);
        // This flow also fills the native ad cache.
        assertFalse(NativeAdManager.cachedAds.isEmpty());
    }

    @Test
    public void failedLoadsRetryUntilTheLimitThenReleaseTheWaitingCaller() {
        // With every load failing, reloadAdsCount at 3 and a 500 ms delay, the first retry happens
        // by 600 ms and the third load within the next five seconds. After that the waiting caller
        // is let go once, and the retry state is reset.
        MobileAds.failLoads = true;
        MorphApp.reloadAdsCount = 3;
        MorphApp.adDelayMillis = 500;
        manager.showWhenLoaded = true;
        manager.pendingCallback = callback;
        manager.loadAd(activity);
        idle();
        assertEquals(1, AppOpenAd.loads);
        assertEquals(0, calls[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, AppOpenAd.loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, AppOpenAd.loads);
        assertEquals(1, calls[0]);
        assertNull(manager.pendingCallback);
        assertFalse(manager.showWhenLoaded);
        assertEquals(0, manager.retryCount);
    }

    @Test
    public void comingToTheForegroundShowsTheAdExceptOverTheSplashOrAnAdFreeDialog() {
        // The foreground show is skipped while the current activity is the splash screen and while
        // adsDisabled is set. With neither, the loaded ad shows.
        MorphApp app = (MorphApp) activity.getApplication();
        manager.loadAd(activity);
        idle();
        MorphApp.currentActivity = Robolectric.buildActivity(SplashActivity.class).get();
        app.onStart(null);
        assertNull(AppOpenAd.lastShown);
        MorphApp.currentActivity = activity;
        MorphApp.adsDisabled = true;
        app.onStart(null);
        assertNull(AppOpenAd.lastShown);
        MorphApp.adsDisabled = false;
        app.onStart(null);
        assertNotNull(AppOpenAd.lastShown);
    }
}
