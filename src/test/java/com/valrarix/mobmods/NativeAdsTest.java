/*
 * Tests NativeAdManager's cache and loader for Google Mobile Ads native ads. Static counters and
 * flags on the ad classes, such as AdLoader.requests and MobileAds.failLoads, make loads countable
 * and able to fail under Robolectric. Loads finish on the main looper, so the tests idle it to
 * deliver results and advance its clock to reach retry delays. Shown and clicked ads are logged to
 * FirebaseAnalytics.EVENTS, which the logged helper searches by name. setUp resets app state,
 * turns every ad on and sets the request count to zero.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrarix.mobmods.other.NativeAdEventListener2;
import com.valrarix.mobmods.other.NativeAdManager;
import com.valrarix.mobmods.other.PaidEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private Context context;

    @Before
    public void setUp() {
        reset();
        context = RuntimeEnvironment.getApplication();
        MorphApp.allAdsEnabled = true;
        AdLoader.requests = 0;
    }

    /**
     * Inflates the choose dialog's layout into a new parent and returns its ad view, so each call
     * gives a fresh NativeAdView with its child views.
     */
    private NativeAdView adView() {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_mod_choose, parent, true);
        return parent.findViewById(R.id.ad_view);
    }

    private static boolean logged(String name) {
        return FirebaseAnalytics.EVENTS.stream().anyMatch(e -> e.name.equals(name));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCacheHoldsFourAdsWithTheirKeysAndServesThemBeforeLoading() {
        // Six preload rounds are run, each followed by an idle so its load finishes. The cache
        // stops at four, and only four requests are made, so a preload on a full cache requests
        // nothing.
        for (int i = 0; i < 6; i++) {
            NativeAdManager.preloadNativeAds(context);
            idle();
        }
        assertEquals(4, NativeAdManager.cachedAds.size());
        assertEquals(4, NativeAdManager.cachedAdKeys.size());
        assertEquals(4, AdLoader.requests);

        // A cached ad is shown under its key, and the cache is topped up again.
        Object key = NativeAdManager.cachedAdKeys.peek();
        NativeAd cached = (NativeAd) NativeAdManager.cachedAds.peek();
        NativeAdView view = adView();
        // The cached ad is bound to the view and its key is mapped to the screen name in adTypes.
        // The total show event and the per-screen show event are both logged.
        NativeAdManager.showOrLoad(view, null, context, "Native_Test");
        assertSame(cached, view.getNativeAd());
        assertEquals("Native_Test", NativeAdManager.adTypes.get(key));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Stand-in ad", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(logged("NATIVE_AD_show_TOTAL") && logged("Native_Test_show"));
        // After an idle both queues are back to four, so taking an ad from the cache triggers a
        // load that refills it.
        idle();
        assertEquals(4, NativeAdManager.cachedAds.size());
        assertEquals(4, NativeAdManager.cachedAdKeys.size());

        // An empty cache: a new ad is loaded for the view.
        NativeAdManager.cachedAds.clear();
        NativeAdManager.cachedAdKeys.clear();
        int before = AdLoader.requests;
        NativeAdView fresh = adView();
        NativeAdManager.showOrLoad(fresh, null, context, "Native_Test");
        // With an empty cache, a request is made at once, but the view stays empty until the
        // looper delivers the loaded ad.
        assertEquals(before + 1, AdLoader.requests);
        assertNull(fresh.getNativeAd());
        idle();
        assertTrue(fresh.getNativeAd() != null);
        // The freshly loaded ad goes to the view and not into the cache.
        assertTrue(NativeAdManager.cachedAds.isEmpty() || fresh.getNativeAd() != NativeAdManager.cachedAds.peek());
    }

    @Test
    public void anAdsMissingPartsAreHiddenAndWithNativeAdsOffTheViewIs() {
        // A NativeAd with no body, no call to action and no icon.
        NativeAd bare = new NativeAd() {
            public String getBody() { return null; }
            public String getCallToAction() { return null; }
            public NativeAd.Image getIcon() { return null; }
        };
        NativeAdView view = adView();
        NativeAdManager.populateAdView(view, bare, context, null, "Native_Test");
        // The missing body and call to action become INVISIBLE and keep their space, while the
        // missing icon becomes GONE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ad_icon).getVisibility());
        assertSame(bare, view.getNativeAd());

        // With ads turned off, populateAdView hides the whole view as GONE and binds no ad.
        MorphApp.allAdsEnabled = false;
        NativeAdView off = adView();
        off.setVisibility(View.VISIBLE);
        NativeAdManager.populateAdView(off, new NativeAd(), context, null, "Native_Test");
        assertEquals(View.GONE, off.getVisibility());
        assertNull(off.getNativeAd());
    }

    @Test
    public void aFailedLoadRetriesAfterTheTimeoutUntilTheLimitAndThenReleasesTheListener() {
        // Every load fails, the retry limit is 3 and the retry delay is 500 ms.
        MobileAds.failLoads = true;
        MorphApp.reloadAdsCount = 3;
        MorphApp.adDelayMillis = 500;
        int[] released = new int[1];
        // onAdLoaded serves only as a counter here, and the manager calls it once after the last
        // failed attempt.
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                released[0]++;
            }
        };
        NativeAdView view = adView();
        NativeAdManager.loadNewAd(0, context, listener, view, "key", "Native_Test");
        // The first attempt is made as soon as the looper runs.
        idle();
        assertEquals(1, AdLoader.requests);
        // Advancing 600 ms passes the 500 ms delay, so the second attempt is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, AdLoader.requests);
        // Five more seconds bring the third attempt and no fourth, because the limit of 3 has been
        // reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, AdLoader.requests);
        assertEquals(1, released[0]);
        // The error event name ends with the attempt count, which is 3 here.
        assertTrue(logged("Native_Test_ERROR_LOAD_3"));
        // The used-up key is no longer under the limit, while a key that was never loaded still
        // is.
        assertFalse(NativeAdManager.isUnderLimit("key"));
        assertTrue(NativeAdManager.isUnderLimit("unknown"));

        // A key used up: no further load, and the view is hidden.
        view.setVisibility(View.VISIBLE);
        // A further load for the used-up key makes no request and hides the view.
        NativeAdManager.loadNewAd(0, context, listener, view, "key", "Native_Test");
        assertEquals(3, AdLoader.requests);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void clicksAndPaidEventsReachAnalytics() {
        // A key mapped in adTypes logs both the total click event and the screen's click event. An
        // unmapped key such as "other" logs the unknown-click event instead.
        NativeAdManager.adTypes.put("shown", "Native_DetailsMod");
        new NativeAdEventListener2(0, context, null, null, "shown", "Native_DetailsMod").onAdClicked();
        assertTrue(logged("NATIVE_AD_click_TOTAL") && logged("Native_DetailsMod_click"));
        new NativeAdEventListener2(0, context, null, null, "other", "Native_DetailsMod").onAdClicked();
        assertTrue(logged("NATIVE_AD_unknown_click"));

        // The ad value is in micro-units, so 1,500,000 is 1.5 EUR. The logged value is 1.35, which
        // is 0.9 of that, and the currency is passed through unchanged.
        new PaidEventListener(context, 0).onPaidEvent(new AdValue(1500000L, "EUR"));
        FirebaseAnalytics.Event event = FirebaseAnalytics.EVENTS.get(FirebaseAnalytics.EVENTS.size() - 1);
        assertEquals("ad_impression", event.name);
        Bundle params = event.params;
        assertEquals(1.35, params.getDouble("value"), 1e-9);
        assertEquals("EUR", params.getString("currency"));
        assertEquals("Native", params.getString("ad_format"));
        // The unit name comes from the nativeadad_id2 string resource.
        assertEquals(context.getString(R.string.nativeadad_id2), params.getString("ad_unit_name"));
        assertEquals("AdMob", params.getString("ad_platform"));
    }
}
