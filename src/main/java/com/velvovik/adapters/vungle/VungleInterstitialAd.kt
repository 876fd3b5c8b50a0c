/*
 * Adapts a Vungle full-screen ad to AdAgent and serves as the base class for the rewarded variant.
 * requestAd creates an M_2 on the application context, registers this agent as its J_2 listener,
 * starts loading and keeps the object in the protected interstitial field; showAd later plays it
 * on the given activity. Callbacks map start to shown, end to closed and impression to revenue,
 * and isAdCached also requires the stored object.
 */
package com.velvovik.adapters.vungle

import adaptersupport.ErrorReporter
import android.app.Activity
import com.velvovik.mediation.AdAgent
import com.vungle.ads.D_2
import com.vungle.ads.J_2
import com.vungle.ads.M_2
import com.vungle.ads.h1_2
import com.vungle.ads.z_2

internal open class VungleInterstitialAd(
    id: String,
    protected val bidResponse: String?
) : AdAgent(id), J_2 {

    init {
        setWaitForPayments(true)
    }

    protected var interstitial: D_2? = null

    override fun onAdLoaded(baseAd: z_2) {
        setCreativeIdentifier(baseAd.getCreativeId())
        onAdLoaded()
    }

    override fun onAdFailedToLoad(baseAd: z_2, adError: h1_2) {
        ErrorReporter.report(this, adError)
    }

    override fun onAdFailedToPlay(baseAd: z_2, adError: h1_2) {
        // Codes 307, 10015 and 10038 are reported as a new Error that holds only the SDK message;
        // every other code passes the original error object.
        when (adError.getCode()) {
            307,
            10015,
            10038
            -> onAdFailedToShow(Error(adError.errorMessage))

            else -> onAdFailedToShow(adError)
        }
    }

    override fun onAdStart(baseAd: z_2) {
        onAdShown()
    }

    override fun onAdEnd(baseAd: z_2) {
        onAdClosed()
    }

    override fun onAdImpression(baseAd: z_2) {
        onAdRevenuePaid()
    }

    override fun onAdClicked(baseAd: z_2) {
        onAdClicked()
    }

    override fun onAdLeftApplication(baseAd: z_2) {
        // Not used
    }

    override fun requestAd() {
        val interstitial = M_2(context.applicationContext, placementId)
        interstitial.adListener = this
        interstitial.load(bidResponse)
        // The class label is needed because the local val shadows the field. Subclasses replace
        // this whole method and store their own object here.
        this@VungleInterstitialAd.interstitial = interstitial
    }

    override fun isAdCached(): Boolean {
        // Both conditions must hold, so the result is false after disposeAd even if the base still
        // reports a cached ad.
        return super.isAdCached() && interstitial != null
    }

    override fun showAd(activity: Activity) {
        // The field is copied into a local so that the null check and play use the same reference.
        val interstitial = interstitial
        if (interstitial == null) onAdNotReadyToShow()
        else interstitial.play(activity)
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitial = null
    }
}
