/*
 * Loads and shows fullscreen ads, either Mintegral ads from a bid token or Yandex ads from a
 * placement. The constructor fixes kind, and every method branches on it. requestAd goes through
 * requestMainThread to onRequestMainThread, which creates the handler or loader for that kind and
 * registers this object as its listener. The SDK callbacks then report load, show, close and
 * completion to the base agent, and showAd shows the ad only after that. The ad field holds the
 * MBridgeIds for the Mintegral kinds and the loaded ad for the Yandex kinds, and disposeAd clears
 * what the kind set up.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity
import com.velvovik.adapters.yandex.YandexAdUtils
import com.velvovik.mediation.AdAgent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

/**
 * One agent serves four ad kinds. The Mintegral kinds (0, 1) keep their handler
 * in adHandler. The Yandex kinds (2, 3) keep the loaded ad in ad.
 */
internal class MintegralFullscreenAd : AdAgent, NewInterstitialListener, RewardVideoListener,
    InterstitialAdEventListener, InterstitialAdLoadListener, RewardedAdEventListener,
    RewardedAdLoadListener {

    // 0 - Mintegral interstitial, 1 - Mintegral rewarded, 2 - Yandex interstitial, 3 - Yandex rewarded
    private val kind: Int

    /**
     * For kinds 0 and 1 this holds the MBridgeIds from the constructor, whose placement, unit and
     * bidToken onRequestMainThread reads. disposeAd leaves it in place, so a later request can
     * reuse the ids. For kinds 2 and 3 it stays null until a Yandex load callback stores the ad.
     */
    private var ad: Any?
    private var adHandler: Any? = null

    /**
     * This constructor is used for the Mintegral kinds. Only the rewarded kind 1 turns off showing
     * without a network; kind 0 keeps the base setting.
     */
    constructor(adUnit: MBridgeIds, type: Int) : super(adUnit.unitId) {
        kind = type
        ad = adUnit
        if (type == 1) {
            setShowWithoutNetwork(false)
        }
    }

    /**
     * This constructor is used for the Yandex kinds, which both wait for payments and refuse to
     * show without a network.
     */
    constructor(placementId: String, type: Int) : super(placementId) {
        kind = type
        ad = null
        setWaitForPayments(true)
        setShowWithoutNetwork(false)
    }

    override fun disposeAd() {
        when (kind) {
            0 -> {
                super.disposeAd()
                (adHandler as MBBidNewInterstitialHandler?)?.setInterstitialVideoListener(null)
                adHandler = null
            }
            1 -> {
                super.disposeAd()
                (adHandler as MBBidRewardVideoHandler?)?.setRewardVideoListener(null)
                adHandler = null
            }
            2 -> {
                super.disposeAd()
                ad = null
                adHandler = null
            }
            else -> {
                super.disposeAd()
                ad = null
                adHandler = null
            }
        }
    }

    override fun isAdCached(): Boolean {
        return when (kind) {
            // adHandler is set when the request starts, not when loading ends, so for the
            // Mintegral kinds readiness also rests on super.isAdCached().
            0 -> super.isAdCached() && adHandler != null
            1 -> super.isAdCached() && adHandler != null
            2 -> super.isAdCached() && ad != null
            else -> super.isAdCached() && ad != null
        }
    }

    override fun onLoadSuccess(ids: MBridgeIds?) {
        // Empty
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
        // Empty
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        // Only the kind 0 handler has this agent as its interstitial listener, so the cast matches
        // the handler that made this call.
        setCreativeIdentifier((adHandler as MBBidNewInterstitialHandler?)?.creativeIdWithUnitId)
        onAdLoaded()
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, msg: String?) {
        // Splits the Mintegral error text into a code and a message
        val error = com.bumptech.glide.c_2.b(msg)
        onAdFailedToLoad(error.second as String, (error.first as Number).toInt())
    }

    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        // Kind 0 never reports completion. For the rewarded kind, completion is reported only when
        // RewardInfo marks the view as complete, and onAdClosed is reported in every case.
        if (kind != 0) {
            info?.let {
                if (it.isCompleteView) {
                    onAdCompleted()
                }
            }
        }
        onAdClosed()
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        // Empty
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
        // Empty
    }

    override fun onShowFail(ids: MBridgeIds?, msg: String?) {
        onAdFailedToShow(Exception(msg))
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
    }

    /**
     * This is the rewarded counterpart of onResourceLoadSuccess, and only kind 1 receives it.
     */
    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        setCreativeIdentifier((adHandler as MBBidRewardVideoHandler?)?.creativeIdWithUnitId)
        onAdLoaded()
    }

    override fun onVideoLoadFail(ids: MBridgeIds?, msg: String?) {
        val error = com.bumptech.glide.c_2.b(msg)
        onAdFailedToLoad(error.second as String, (error.first as Number).toInt())
    }


    /**
     * In every branch the listener is registered before the load starts, and the new handler or
     * loader is kept in adHandler so that disposeAd and showAd can reach it. The Mintegral kinds
     * load from the bidToken that MintegralBidAd.onSuccessed stored on the ids.
     */
    override fun onRequestMainThread() {
        when (kind) {
            0 -> {
                val mintegralAd = ad as MBridgeIds

                val adHandler = MBBidNewInterstitialHandler(
                    context, mintegralAd.placementId, mintegralAd.unitId
                )
                adHandler.setInterstitialVideoListener(this)

                adHandler.loadFromBid(mintegralAd.bidToken)

                this.adHandler = adHandler
            }
            1 -> {
                val mintegralAd = ad as MBridgeIds

                val adHandler = MBBidRewardVideoHandler(
                    context, mintegralAd.placementId, mintegralAd.unitId
                )

                adHandler.setRewardVideoListener(this)

                adHandler.loadFromBid(mintegralAd.bidToken)

                this.adHandler = adHandler
            }
            2 -> {
                // A Yandex loader only delivers the ad, which arrives in
                // onAdLoaded(InterstitialAd) and is stored in ad.
                val adHandler = InterstitialAdLoader(context)
                adHandler.setAdLoadListener(this)
                adHandler.loadAd(YandexAdUtils.createRequestConfiguration(placementId))

                this.adHandler = adHandler
            }
            else -> {
                val adHandler = RewardedAdLoader(context)
                adHandler.setAdLoadListener(this)
                adHandler.loadAd(YandexAdUtils.createRequestConfiguration(placementId))

                this.adHandler = adHandler
            }
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        when (kind) {
            0 -> {
                val adHandler = adHandler as MBBidNewInterstitialHandler?

                if (adHandler == null || !adHandler.isBidReady) {
                    onAdNotReadyToShow()
                    return
                }

                try {
                    adHandler.showFromBid()
                } catch (e: Throwable) {
                    // A throw whose message is exactly "network exception" counts as not ready.
                    // Any other throw is reported as a show failure.
                    if (e.message != "network exception") {
                        onAdFailedToShow(e)
                    } else {
                        onAdNotReadyToShow()
                    }
                }
            }
            1 -> {
                val adHandler = adHandler as MBBidRewardVideoHandler?

                if (adHandler == null || !adHandler.isBidReady) {
                    onAdNotReadyToShow()
                    return
                }

                try {
                    adHandler.showFromBid()
                } catch (e: Throwable) {
                    if (e.message != "network exception") {
                        onAdFailedToShow(e)
                    } else {
                        onAdNotReadyToShow()
                    }
                }
            }
            2 -> {
                val interstitial = ad as InterstitialAd?
                if (interstitial == null) {
                    onAdNotReadyToShow()
                } else {
                    // The event listener is set just before show, so the impression, dismissal,
                    // show error and reward events reach this agent.
                    interstitial.setAdEventListener(this)
                    interstitial.show(activity)
                }
            }
            else -> {
                val rewarded = ad as RewardedAd?
                if (rewarded == null) {
                    onAdNotReadyToShow()
                } else {
                    rewarded.setAdEventListener(this)
                    rewarded.show(activity)
                }
            }
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The ad is stored before onAdLoaded is reported, so isAdCached already sees it when the
        // base agent reacts.
        ad = interstitialAd
        onAdLoaded()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        YandexAdUtils.reportLoadError(this, error)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        YandexAdUtils.reportImpression(this, impressionData)
    }

    override fun onAdFailedToShow(adError: AdError) {
        // A Yandex show error is passed on as an Exception that carries its description.
        onAdFailedToShow(Exception(adError.description))
    }

    override fun onAdDismissed() {
        onAdClosed()
    }

    override fun onAdLoaded(rewarded: RewardedAd) {
        ad = rewarded
        onAdLoaded()
    }

    override fun onRewarded(reward: Reward) {
        // A Yandex reward is reported as completion, which matches the Mintegral rewarded path in
        // onAdClose.
        onAdCompleted()
    }

}
