/*
 * Packs one deferred call into a Runnable. The constructor stores a kind number, a target and an
 * argument. Later, run casts the two objects to the types that kind expects and passes them to one
 * static method. Kinds 0 to 24 each pick a fixed method, and any other kind, negatives included,
 * falls to the last branch. Nothing is checked when the task is built, so a target or argument of
 * the wrong type only fails, with ClassCastException, once run executes.
 */
package ads.dispatch;

import android.content.Context;
import android.webkit.WebView;

import handlers.TextHandler;

import com.ironsource.adapters.yandex.banner.b_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.C_2;
import com.vungle.ads.D_2;
import com.vungle.ads.K_2;
import com.vungle.ads.X_2;
import com.vungle.ads.d0_2;
import com.vungle.ads.h1_2;
import com.vungle.ads.internal.S_2;
import com.vungle.ads.internal.downloader.n_2;
import com.vungle.ads.internal.j0_2;
import com.vungle.ads.internal.load.e_2;
import com.vungle.ads.internal.load.i_2;
import com.vungle.ads.internal.network.l_2;
import com.vungle.ads.internal.x_2;
import com.vungle.ads.internal.y_2;
import com.vungle.ads.z_2;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run: values 0 to 24 have their own call, and anything else takes the
     * default branch.
     */
    public final int kind;

    /**
     * First argument of the selected call. Its required type depends on kind: a BannerAdView for
     * kind 0, an Integer for kind 10, a Context for kind 15 and the default.
     */
    public final Object target;

    /**
     * Second argument of the selected call, for example a CountDownLatch for kind 3 or a String
     * for kinds 5, 7, 8, 10, 15, 20 and 23.
     */
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // The kind selects which deferred call runs with the stored target and argument.
    @Override
    public final void run() {
        // Each branch casts both stored objects right before its call. A kind paired with the
        // wrong objects therefore throws here and not at construction; kind 10 with a String
        // target, for example, fails on the cast to Integer.
        switch (this.kind) {
            case 0 -> b_2.c((BannerAdView) this.target, (AdRequest) this.argument);
            case 1 -> com.ironsource.adapters.yandex.interstitial.b_2.c((InterstitialAdLoader) this.target, (AdRequestConfiguration) this.argument);
            case 2 -> com.ironsource.adapters.yandex.rewardedvideo.b_2.c((RewardedAdLoader) this.target, (AdRequestConfiguration) this.argument);
            case 3 -> IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.argument);
            case 4 -> LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
            case 5 -> v_2.i((v_2) this.target, (String) this.argument);
            case 6 -> BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
            case 7 -> BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
            case 8 -> ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
            case 9 -> ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
            case 10 -> Store.a((Integer) this.target, (String) this.argument);
            case 11 -> z_2.a((z_2) this.target, (h1_2) this.argument);
            case 12 -> C_2.b((D_2) this.target, (h1_2) this.argument);
            case 13 -> X_2.c((d0_2) this.target, (h1_2) this.argument);
            case 14 -> x_2.e((y_2) this.target, (h1_2) this.argument);
            case 15 -> S_2.b((Context) this.target, (String) this.argument);
            case 16 -> j0_2.d((j0_2) this.target, (K_2) this.argument);
            case 17 -> j0_2.c((K_2) this.target, (h1_2) this.argument);
            case 18 -> i_2.a((i_2) this.target, (com.vungle.ads.internal.load.a_2) this.argument);
            case 19 -> e_2.b((i_2) this.target, (n_2) this.argument);
            case 20 -> l_2.a((l_2) this.target, (String) this.argument);
            case 21 -> payloads.ResultDelivery.deliver((payloads.ResultDelivery) this.target, (Serializable) this.argument);
            case 22 -> com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) this.target, (callback.ResultCallback) this.argument);
            case 23 -> TextHandler.handleText((TextHandler) this.target, (String) this.argument);
            case 24 -> com.vungle.ads.internal.ui.n_2.b((com.vungle.ads.internal.ui.n_2) this.target, (WebView) this.argument);
            // Every kind outside 0 to 24 lands here, such as 25 or -1, so an unexpected kind still
            // runs this call and needs a Context target.
            default -> com.vungle.ads.internal.util.i_2.b((Context) this.target, (com.vungle.ads.internal.util.i_2) this.argument);
        }
    }
}
