package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.launch;
import static com.valrarix.mobmods.StartApp.next;
import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import ads.AdCallback;
import ads.AdStatusHandler;

import com.velvovik.adapters.vungle.VungleNativeAd;
import com.velvovik.adapters.yandex.YandexNativeAd;
import com.velvovik.internal.content.ContentShowHandler;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.services.HttpRequest;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ViewAdAgent;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.velvovik.sdk.nativead.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vungle.ads.internal.ui.VungleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bidserver.BidServer;
import model.ModInfo;

import static org.robolectric.Shadows.shadowOf;

/** The Vungle and Yandex adapters through the mediation manager, with the networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void theDetailsScreensDownloadShowsTheNetworksInterstitialAndGoesOnWhenItCloses() throws Exception {
        launch();
        MorphApp.currentMod = (ModInfo) MorphApp.weaponMods.get(0);
        waitFor(() -> MorphApp.nativeAd.isInterstitialUseable());
        ModInfoActivity details = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        details.findViewById(R.id.button).performClick();
        VungleActivity ad = next(details, VungleActivity.class);
        assertEquals("Vungle ad INTERSTITIAL_NEXT-1", StartApp.describe(ad.getWindow().getDecorView()).split("\n")[0].trim());
        ad.closeButton.performClick();
        next(details, DownloadModActivity.class);
        FirebaseAnalytics.Event impression = FirebaseAnalytics.EVENTS.stream()
                .filter(e -> e.name.equals("ad_impression") && "Interstitial".equals(e.params.getString("ad_format"))).findFirst().get();
        assertEquals("Vungle", impression.params.getString("ad_source"));
        assertEquals("INTERSTITIAL_NEXT-1", impression.params.getString("ad_unit_name"));
    }

    @Test
    public void vunglesBidGetsMarkupFromTheBidServerAndItsAgentLoadsFromIt() throws Exception {
        try (BidServer server = new BidServer()) {
            System.setProperty(HttpRequest.SERVER_PROPERTY, server.url());
            launch();
            BiddingUnit unit = ((InitManager) MorphApp.nativeAd).interstitialMediator.bidding.units.get(0);
            waitFor(() -> unit.agent != null && unit.agent.isReady());
            assertEquals(4.5, unit.bidResponse.price, 1e-9); // the floor: the best interstitial eCPM
            assertEquals("{\"placement\":\"INTERSTITIAL_BID-1\"}", unit.bidResponse.adMarkup);
            assertTrue(unit.agent.getCreativeIdentifier().startsWith("INTERSTITIAL_BID-1-"));
        }
    }

    @Test
    public void aRewardedAdWatchedToItsEndCompletes() throws Exception {
        launch();
        InitManager manager = (InitManager) MorphApp.nativeAd;
        waitFor(() -> manager.rewardedMediator.findReadyAgent() != null);
        List<String> calls = new ArrayList<>();
        ContentShowHandler content = new ContentShowHandler(manager.rewardedMediator, new AdCallback() {
            public void onAdShown(AdStatusHandler event) { calls.add("shown " + event.getNetwork()); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onShowFailed(String message) { calls.add("failed " + message); }
            public void onClosed() { calls.add("closed"); }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        content.show(main);
        VungleActivity ad = next(main, VungleActivity.class);
        ad.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, content.getFlags() & 4);
        assertEquals(List.of("shown Vungle", "closed"), calls);
    }

    @Test
    public void aNativeAdOfEachNetworkIsBoundIntoTheLayout() throws Exception {
        ServiceLocator.attach(RuntimeEnvironment.getApplication());
        assertNative(new VungleNativeAd("NATIVE-1", null), "Vungle native NATIVE-1", "A native ad of placement NATIVE-1", "Install");
        assertNative(new YandexNativeAd("R-M-NATIVE-1"), "Yandex native R-M-NATIVE-1", "A native ad of unit R-M-NATIVE-1", "Open");
    }

    private static void assertNative(ViewAdAgent agent, String title, String body, String callToAction) throws Exception {
        agent.requestAd();
        waitFor(() -> agent.isAdCached() && agent.getView() != null);
        NativeAdLayout layout = (NativeAdLayout) agent.getView();
        assertEquals(title, layout.headlineView.getText().toString());
        assertEquals(body, layout.bodyView.getText().toString());
        assertEquals(callToAction, layout.callToActionView.getText().toString());
        assertNotNull(layout.iconView.getDrawable());
    }
}
