/*
 * Drives the network adapters end to end under Robolectric. The app is launched, the mediation
 * manager's interstitial and rewarded groups fill, and agents are shown and closed through a
 * ContentShowHandler while analytics events and bid notices are checked. setUp resets the shared
 * static state first, so a test can change flags such as failLoads or system properties without
 * carrying them into the next one. Two helpers hold the common checks: assertShowsAndCloses for
 * full-screen agents and assertNative for native layouts.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.launch;
import static com.valrarix.mobmods.StartApp.next;
import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import ads.AdCallback;
import ads.AdStatusHandler;
import ads.AdType;

import com.iab.omid.library.prebidorg.adsession.media.MediaEvents;
import com.mbridge.msdk.MBridgeActivity;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBridgeIds;
import com.velvovik.adapters.exchange.bridge.ExchangeFullscreenAd;
import com.velvovik.adapters.exchange.rendering.session.manager.AdSessionManager;
import com.velvovik.adapters.exchange.rendering.video.OmVideoEventTracker;
import com.velvovik.adapters.exchange.rendering.video.VideoEvent;
import com.velvovik.adapters.mintegral.MintegralBidAd;
import com.velvovik.adapters.vungle.VungleNativeAd;
import com.velvovik.adapters.yandex.YandexNativeAd;
import com.velvovik.internal.RemoteConfig;
import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.internal.content.ContentShowHandler;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.mediation.AdController;
import com.velvovik.internal.mediation.AgentNetworkInfo;
import com.velvovik.internal.services.HttpRequest;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.AdAgent;
import com.velvovik.mediation.ViewAdAgent;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.velvovik.sdk.nativead.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.ui.VungleActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import bidserver.BidServer;
import model.ModInfo;
import reflection.PropertyReference;

import static org.robolectric.Shadows.shadowOf;

/** The network adapters (Vungle, Yandex, Mintegral, the exchange) through the mediation manager, with the networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void theDetailsScreensDownloadShowsTheNetworksInterstitialAndGoesOnWhenItCloses() throws Exception {
        launch();
        // The details screen reads MorphApp.currentMod, so a mod is chosen before the screen is
        // built. The wait makes sure the download click finds a ready interstitial rather than
        // going straight on.
        MorphApp.currentMod = (ModInfo) MorphApp.bossMods.get(0);
        waitFor(() -> MorphApp.mediationManager.isInterstitialUseable());
        ModInfoActivity details = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        // The download button shows the interstitial first, and only its close leads on to
        // DownloadModActivity.
        details.findViewById(R.id.button).performClick();
        VungleActivity ad = next(details, VungleActivity.class);
        // The first line of the ad view's description names the network and the placement, so this
        // checks which agent was chosen.
        assertEquals("Vungle ad INTERSTITIAL_NEXT-1", StartApp.describe(ad.getWindow().getDecorView()).split("\n")[0].trim());
        ad.closeButton.performClick();
        next(details, DownloadModActivity.class);
        // findFirst().get() throws when no matching event exists, so this line also checks that an
        // Interstitial ad_impression was logged.
        FirebaseAnalytics.Event impression = FirebaseAnalytics.EVENTS.stream()
                .filter(e -> e.name.equals("ad_impression") && "Interstitial".equals(e.params.getString("ad_format"))).findFirst().get();
        assertEquals("Vungle", impression.params.getString("ad_source"));
        assertEquals("INTERSTITIAL_NEXT-1", impression.params.getString("ad_unit_name"));
    }

    @Test
    public void vunglesBidGetsMarkupFromTheBidServerWinsOverMintegralsEqualBidAndItsAgentLoadsFromIt() throws Exception {
        // try-with-resources closes the bid server at the end. The server property is set before
        // launch so the bidding units send their requests to it.
        try (BidServer server = new BidServer()) {
            System.setProperty(HttpRequest.SERVER_PROPERTY, server.url());
            launch();
            // Unit 0 is the first bidding unit in the configuration's order.
            BiddingUnit unit = ((InitManager) MorphApp.mediationManager).interstitialMediator.bidding.units.get(0);
            waitFor(() -> unit.agent != null && unit.agent.isReady());
            assertEquals(4.5, unit.bidResponse.price, 1e-9); // the floor: the best interstitial eCPM
            assertEquals("{\"placement\":\"INTERSTITIAL_BID-1\"}", unit.bidResponse.adMarkup);
            assertTrue(unit.agent.getCreativeIdentifier().startsWith("INTERSTITIAL_BID-1-"));
            // Mintegral's bid, at the same floor, comes later in the configuration's order.
            assertTrue(BidResponsed.notices.contains("loss INTERSTITIAL_U1: price not highest"));
            // The losing bid gets only a loss notice, never a win notice.
            assertFalse(BidResponsed.notices.contains("win INTERSTITIAL_U1"));
        }
    }

    @Test
    public void aRewardedAdWatchedToItsEndCompletes() throws Exception {
        launch();
        InitManager manager = (InitManager) MorphApp.mediationManager;
        // The rewarded group loads on its own after launch, so the wait ends once one of its
        // agents is ready.
        waitFor(() -> manager.rewardedMediator.findReadyAgent() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The close step builds the activity the show started, taken as the application's next
        // started activity, and clicks its close button.
        assertShowsAndCloses(manager.rewardedMediator, manager.rewardedMediator.findReadyAgent(), main, () -> Robolectric.buildActivity(
                VungleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get().closeButton.performClick());
    }

    @Test
    public void aNativeAdOfEachNetworkIsBoundIntoTheLayout() throws Exception {
        // These agents are built without launch, so the service locator needs the application
        // attached first.
        ServiceLocator.attach(RuntimeEnvironment.getApplication());
        assertNative(new VungleNativeAd("NATIVE-1", null), "Vungle native NATIVE-1", "A native ad of placement NATIVE-1", "Install");
        assertNative(new YandexNativeAd("R-M-NATIVE-1"), "Yandex native R-M-NATIVE-1", "A native ad of unit R-M-NATIVE-1", "Open");
        // Mintegral's native ad loads from the token of its bid (a bid with no banner size).
        MintegralBidAd bid = new MintegralBidAd(1, new AgentNetworkInfo("Mintegral", "MintegralAdapter"), new MBridgeIds("NATIVE_P1", "NATIVE_U1"), null);
        bid.requestBid(new BidRequest(RuntimeEnvironment.getApplication(), null, 0));
        // createAdapter is called only after the bid's ad is cached, so it has a loaded ad to
        // wrap.
        waitFor(bid::isAdCached);
        assertNative((ViewAdAgent) bid.createAdapter(), "Mintegral native NATIVE_U1", "A native ad of unit NATIVE_U1", "Install");
    }

    @Test
    public void mintegralAndYandexFullScreenAdsLoadShowAndCloseAndMintegralsBidSendsItsWinNotice() throws Exception {
        VungleAds.failLoads = true; // the waterfall passes to Yandex; with no bid server, Mintegral's bid is the only one
        launch();
        InitManager manager = (InitManager) MorphApp.mediationManager;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both full-screen groups go through the same steps: find the bid unit, wait, check its
        // win notice, then show and close the waterfall agent and the bid agent in turn.
        for (AdController group : List.of(manager.interstitialMediator, manager.rewardedMediator)) {
            BiddingUnit mintegral = group.bidding.units.stream().filter(u -> u.networkInfo.network.equals("Mintegral")).findFirst().get();
            // The wait covers both the bid agent and a waterfall agent, since both are shown
            // below.
            waitFor(() -> mintegral.agent != null && mintegral.agent.isReady() && group.waterfall.findReadyAgent() != null);
            // A winning bid's notice is keyed by its placement id.
            assertTrue(BidResponsed.notices.contains("win " + mintegral.getPlacementId()));
            // The waterfall agent shows in a dialog closed through android.R.id.closeButton, while
            // the bid agent starts an activity closed through its own button.
            assertShowsAndCloses(group, group.waterfall.findReadyAgent(), main,
                    () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick());
            assertShowsAndCloses(group, mintegral.agent, main, () -> Robolectric.buildActivity(MBridgeActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get().closeButton.performClick());
        }
    }

    @Test
    public void anExchangeBidFromTheBidServerBecomesABannerAndAFullScreenAgent() throws Exception {
        // Only the last entry of the default configuration's networks is kept, so that network
        // alone can fill the banner and the interstitial.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get(RemoteConfig.DEFAULT_FILE))));
        JSONArray networks = config.getJSONObject("remote").getJSONArray("networks");
        config.getJSONObject("remote").put("networks", new JSONArray().put(networks.get(networks.length() - 1)));
        File file = File.createTempFile("exchange", ".json");
        Files.write(file.toPath(), config.toString().getBytes());
        // The file property must be set before launch. The finally clears it and deletes the file
        // so later tests read the default configuration.
        System.setProperty(RemoteConfig.FILE_PROPERTY, file.getPath());
        try (BidServer server = new BidServer()) {
            System.setProperty(HttpRequest.SERVER_PROPERTY, server.url());
            launch();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits for both a child view and a non-empty description before the text is compared.
            waitFor(() -> main.bannerAd.getChildCount() > 0 && StartApp.describe(main.bannerAd).length() > 0);
            assertEquals("Exchange banner exchange-banner-1", StartApp.describe(main.bannerAd));
            AdController group = ((InitManager) MorphApp.mediationManager).interstitialMediator;
            waitFor(() -> group.findReadyAgent() != null);
            assertTrue(group.findReadyAgent() instanceof ExchangeFullscreenAd);
            assertShowsAndCloses(group, group.findReadyAgent(), main,
                    () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick());
        } finally {
            System.clearProperty(RemoteConfig.FILE_PROPERTY);
            file.delete();
        }
    }

    @Test
    public void theTrackerPassesEachVideoEventToTheOpenMeasurementSession() {
        OmVideoEventTracker tracker = new OmVideoEventTracker();
        AdSessionManager session = new AdSessionManager();
        tracker.trackVideoEvent(VideoEvent.AD_PAUSE); // no session yet: dropped
        // Attaches the session to the tracker. From here events are still dropped until the
        // session has mediaEvents.
        tracker.setValue(null, new PropertyReference() { }, session);
        tracker.trackVideoEvent(VideoEvent.AD_PAUSE); // the session has not started: dropped
        session.mediaEvents = new MediaEvents();
        for (VideoEvent event : VideoEvent.values()) tracker.trackVideoEvent(event);
        // The mediaEvents list holds the forwarded calls in loop order, while the player-state and
        // impression entries land in the session's own list instead.
        assertEquals(List.of("firstQuartile", "midpoint", "thirdQuartile", "complete", "pause", "resume", "skipped",
                "adUserInteraction CLICK"), session.mediaEvents.events);
        assertEquals(List.of("playerState 3", "playerState 1", "impression"), session.events);
    }

    /** Shows the agent through the content of its group, closes it, and checks the callbacks (a rewarded one completes). */
    private static void assertShowsAndCloses(AdController group, AdAgent agent, Activity activity, Runnable close) {
        // calls records each callback as a string, so one assert checks their order and that no
        // click or failure was reported.
        List<String> calls = new ArrayList<>();
        ContentShowHandler content = new ContentShowHandler(group, new AdCallback() {
            public void onAdShown(AdStatusHandler event) { calls.add("shown " + event.getNetwork()); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onShowFailed(String message) { calls.add("failed " + message); }
            public void onClosed() { calls.add("closed"); }
        });
        // The main looper is idled after the show and after the close, so work queued on it has
        // run before calls is checked.
        content.showAgent(agent, activity);
        shadowOf(Looper.getMainLooper()).idle();
        close.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown " + agent.getNetwork(), "closed"), calls);
        // Masking with 4 gives 4 for a rewarded group, whose watched ad completes, and 0 for any
        // other group.
        assertEquals(group.adType == AdType.Rewarded ? 4 : 0, content.getFlags() & 4);
    }

    private static void assertNative(ViewAdAgent agent, String title, String body, String callToAction) throws Exception {
        agent.requestAd();
        // The wait needs both the cache flag and a view, since the layout is read from getView.
        waitFor(() -> agent.isAdCached() && agent.getView() != null);
        NativeAdLayout layout = (NativeAdLayout) agent.getView();
        assertEquals(title, layout.headlineView.getText().toString());
        assertEquals(body, layout.bodyView.getText().toString());
        assertEquals(callToAction, layout.callToActionView.getText().toString());
        // A non-null icon drawable shows the icon image was bound as well as the texts.
        assertNotNull(layout.iconView.getDrawable());
    }
}
