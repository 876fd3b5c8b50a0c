/*
 * Walks the app's ad flows in two setups. In the first, the real mediation manager runs with three
 * networks told to fail. In the second, ReadyManager is put into MorphApp.mediationManager and
 * runs each interstitial straight through to its close, or to a failure. The tests click each
 * screen's buttons and check three things: the action still goes on after the ad closes or fails,
 * and the Firebase events in FirebaseAnalytics.EVENTS carry the expected names and parameters.
 * Loaded banners also land in each screen's static container. StartApp helpers launch the app,
 * wait for conditions, return the dialog on show and check the next activity. Static flags carry
 * state between tests, so setUp calls reset and selects the bosses category.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.dialog;
import static com.valrarix.mobmods.StartApp.launch;
import static com.valrarix.mobmods.StartApp.next;
import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ads.AdCallback;
import ads.AdStatusHandler;
import ads.AdType;
import ads.MediationManager;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrarix.mobmods.other.NativeAdManager;
import com.valrarix.mobmods.other.ProgressViews;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.mediation.AdController;
import com.mbridge.msdk.MBridgeSDK;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.vungle.ads.VungleAds;
import com.yandex.mobile.ads.common.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import model.ModInfo;
import views.BannerAdView2;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /** A manager with an interstitial ready, shown and closed by the user. */
    private static final class ReadyManager implements MediationManager {
        /**
         * Every call is recorded in order so the test can compare the sequence of show and restart
         * calls.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * When this is set, showInterstitial reports a failed show instead of an impression and a
         * close.
         */
        boolean fail;

        public boolean isInterstitialUseable() {
            return true;
        }

        /**
         * Both callbacks run before this method returns, so the caller's follow-up action has
         * already run when performClick returns.
         */
        public void showInterstitial(FragmentActivity activity, AdCallback callback) {
            calls.add("show");
            if (fail) {
                callback.onShowFailed("failed");
                return;
            }
            callback.onAdShown(new AdStatusHandler() {
                public AdType getAdType() { return AdType.Interstitial; }
                public String getNetwork() { return "TestNetwork"; }
                public String getIdentifier() { return "unit"; }
                public String getCreativeIdentifier() { return null; }
                public int getPriceAccuracy() { return 0; }
                // A CPM of 4.0 shows up as an ad_impression value of 0.004, which is 4.0 / 1000.
                public double getCpm() { return 4.0; }
            });
            callback.onClosed();
        }

        public void restart() {
            calls.add("restart");
        }

        public String getIdentifier() {
            return "test";
        }

        public boolean isEnabled(AdType adType) {
            return true;
        }
    }

    private ReadyManager ready;

    @Before
    public void setUp() throws Exception {
        reset();
        ready = new ReadyManager();
        MorphApp.selectedCategory = "bosses";
    }

    private static void start() throws Exception {
        launch();
        // The screens opened later read MorphApp.currentMod, so the first boss mod is picked once
        // the app has launched.
        MorphApp.currentMod = (ModInfo) MorphApp.bossMods.get(0);
    }

    /**
     * Scans every recorded event and keeps the last one with that name. It returns null when the
     * name was never logged.
     */
    private static FirebaseAnalytics.Event last(String name) {
        FirebaseAnalytics.Event found = null;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.EVENTS) if (e.name.equals(name)) found = e;
        return found;
    }

    @Test
    public void withTheFirstNetworkFailingTheNextIsTriedAndTheButtonsGoStraightOn() throws Exception {
        // These static flags make those networks' loads fail, and they are set before the app
        // starts its mediation.
        VungleAds.failLoads = true;
        MobileAds.failLoads = true;
        MBridgeSDK.failLoads = true;
        start();
        assertTrue(MorphApp.mediationManager instanceof InitManager);
        AdController interstitial = ((InitManager) MorphApp.mediationManager).interstitialMediator;
        // Waits until the interstitial waterfall has reached position 2 and no bidding unit is
        // pending, so the failed networks have been tried in turn.
        waitFor(() -> interstitial.waterfall.position == 2 && interstitial.bidding.pendingUnit == null);
        // Every attempt failed, so no interstitial is usable.
        assertFalse(MorphApp.mediationManager.isInterstitialUseable());
        for (BiddingUnit unit : interstitial.bidding.units) assertNull(unit.agent); // no bid server set, Mintegral failing
        assertNotNull(AppOpenAd.lastShown); // its init went on to the ads

        DownloadModActivity download = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        // The import button opens a dialog tagged "dialog". Its back button must close it even
        // with no ad to show.
        download.findViewById(R.id.importBtn).performClick();
        DialogFragment ask = dialog(download);
        ask.getView().findViewById(R.id.back_button).performClick();
        // Idling the main looper lets the pending fragment removal finish before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(download.getSupportFragmentManager().findFragmentByTag("dialog"));

        ImportModActivity importScreen = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        importScreen.findViewById(R.id.manualInstall).performClick();
        // With no usable ad, More mods finishes the screen straight away.
        assertTrue(importScreen.isFinishing());

        // With every network failing the banner's container stays empty.
        NativeAdManager.cachedAds.clear();
        // The native cache was cleared just before this. After the looper runs, the screen's
        // static container must still have no child.
        Robolectric.buildActivity(ImportModActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ImportModActivity.adContainer.getChildCount());
    }

    @Test
    public void aReadyInterstitialSendsItsEventsAndTheActionGoesOnAfterItCloses() throws Exception {
        start();
        // The manager that launch set up is replaced after start, so every later interstitial goes
        // through ReadyManager.
        MorphApp.mediationManager = ready;

        ModInfoActivity details = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        details.findViewById(R.id.button).performClick();
        // The ad was shown and closed inside the click, so the details screen is already
        // finishing.
        assertTrue(details.isFinishing());
        next(details, DownloadModActivity.class);
        assertNotNull(last("Interstitial_NextMod_show"));
        // Picks the first impression event with the Interstitial format. Its source and unit come
        // from the AdStatusHandler, its value is 4.0 / 1000 = 0.004, and its currency is USD.
        Bundle params = FirebaseAnalytics.EVENTS.stream().filter(e -> e.name.equals("ad_impression")
                && "Interstitial".equals(e.params.getString("ad_format"))).findFirst().get().params;
        assertEquals("CAS", params.getString("ad_platform"));
        assertEquals("TestNetwork", params.getString("ad_source"));
        assertEquals("Interstitial", params.getString("ad_format"));
        assertEquals("unit", params.getString("ad_unit_name"));
        assertEquals(0.004, params.getDouble("value"), 1e-12);
        assertEquals("USD", params.getString("currency"));

        ImportModActivity importScreen = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        importScreen.findViewById(R.id.installBtn).performClick();
        assertNotNull(last("Interstitial_ImportMod_show"));
        // After its ad, the install button starts an activity with a market link.
        assertEquals("market://details?id=com.mojang.minecraftpe", shadowOf(importScreen).getNextStartedActivity().getDataString());
        importScreen.findViewById(R.id.manualInstall).performClick();
        assertNotNull(last("Interstitial_MoreMods_show"));
        assertTrue(importScreen.isFinishing());
        // Entries 1 to 4 must alternate show and restart, while the call at index 0 is left out of
        // the check.
        assertEquals(List.of("show", "restart", "show", "restart"), ready.calls.subList(1, 5));

        DownloadModActivity download = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        download.findViewById(R.id.importBtn).performClick();
        DialogFragment ask = dialog(download);
        // The back button shows an interstitial and then closes the dialog.
        ask.getView().findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(last("Interstitial_DownloadMod_show"));
        assertNull(download.getSupportFragmentManager().findFragmentByTag("dialog"));

        download.findViewById(R.id.importBtn).performClick();
        // The more button replaces the ask dialog with the progress dialog, so the next dialog
        // lookup returns a ProgressViews.
        dialog(download).getView().findViewById(R.id.more_button).performClick();
        ProgressViews progress = (ProgressViews) dialog(download);
        // The progress dialog's action button is enabled only later, so the test polls until it
        // is.
        waitFor(() -> progress.actionButton.isEnabled());
        progress.actionButton.performClick();
        assertNotNull(last("Interstitial_InstallingMod_show"));
        // After the installing ad closes, the download screen starts ImportModActivity.
        next(download, ImportModActivity.class);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onResult with the current mod opens the choose dialog, and its back button shows an
        // interstitial before the dialog closes.
        main.onResult(MorphApp.currentMod);
        dialog(main).getView().findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(last("Interstitial_\u0421hooseMod_show"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void aFailedShowStillGoesOnOrClosesAsEachButtonSays() throws Exception {
        start();
        MorphApp.mediationManager = ready;
        // From here on, every show reports a failure.
        ready.fail = true;
        ModInfoActivity details = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        details.findViewById(R.id.button).performClick();
        next(details, DownloadModActivity.class);

        // The progress dialog's OK only closes the dialog when the show fails.
        DownloadModActivity download = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        download.findViewById(R.id.importBtn).performClick();
        dialog(download).getView().findViewById(R.id.more_button).performClick();
        ProgressViews progress = (ProgressViews) dialog(download);
        waitFor(() -> progress.actionButton.isEnabled());
        progress.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When the show fails, the progress dialog's action only closes the dialog. The screen
        // stays open, and no show event is logged, because no impression occurred.
        assertNull(download.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertFalse(download.isFinishing());
        assertNull(last("Interstitial_InstallingMod_show"));

        // More mods closes the import screen when the show fails, as it does when the ad closes.
        ImportModActivity importScreen = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        importScreen.findViewById(R.id.manualInstall).performClick();
        assertTrue(importScreen.isFinishing());
        // No other activity is started.
        assertNull(shadowOf(importScreen).getNextStartedActivity());
    }

    @Test
    public void eachScreenRequestsABannerOnResumeAndALoadedOneLandsInItsContainer() throws Exception {
        start();
        // The native cache is emptied so that the screens start with no cached native ad.
        NativeAdManager.cachedAds.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ModInfoActivity details = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        DownloadModActivity download = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        ImportModActivity importScreen = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        // One idle of the main looper runs the pending banner loads of all four screens.
        shadowOf(Looper.getMainLooper()).idle();
        assertBanner(MainActivity.adContainer, main.bannerAd, "Main");
        assertBanner(ModInfoActivity.adContainer, details.bannerAdView, "DetailsMod");
        assertBanner(DownloadModActivity.adContainer, download.bannerAd, "DownloadMod");
        assertBanner(ImportModActivity.adContainer, importScreen.bannerAd, "ImportMod");
    }

    /**
     * For one screen, the banner must exist, its show event must be logged and it must be the
     * container's first child. A click on its inner view must then log the click event.
     */
    private static void assertBanner(LinearLayout container, BannerAdView2 banner, String screen) throws Exception {
        assertNotNull(banner);
        waitFor(() -> last(screen + "_BANNER_show") != null);
        assertSame(banner, container.getChildAt(0));
        // StartApp.describe must report the network and placement that filled this banner, and
        // every screen here gets the same one.
        assertEquals("Vungle banner BANNER_MAIN-1", StartApp.describe(banner));
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(last(screen + "_BANNER_click"));
    }
}
