package com.velvovik.adapters

import ads.AdType
import com.velvovik.adapters.mintegral.MintegralFullscreenAd
import com.velvovik.adapters.yandex.YandexBannerAd
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAdapter
import com.yandex.mobile.ads.common.MobileAds

/**
 * The mediation's Yandex adapter, found by name through SdkHelper. Its settings give an ad unit for
 * each ad type. The full-screen agent is merged into MintegralFullscreenAd (kinds 2 and 3).
 */
class YandexAdapter : MediationAdapter("Yandex") {

    override fun getAdapterVersion() = "27.2.0.2"

    override fun isEarlyInit() = true

    override fun initialize() {
        // Listeners are notified only from Yandex's init callback.
        MobileAds.initialize(ServiceLocator.appContext) {
            initCode = 0
            notifyListeners()
        }
    }

    override fun initAgent(type: AdType, size: Any?): AdAgent? {
        // The key is the type's lowercase name. A missing or empty unit gives no agent.
        val id = settings.optString(type.name.lowercase()).ifEmpty { return null }
        return when (type) {
            AdType.Banner -> YandexBannerAd(id)
            // Interstitial passes kind 2 and Rewarded passes kind 3 to the same agent class.
            AdType.Interstitial -> MintegralFullscreenAd(id, 2)
            AdType.Rewarded -> MintegralFullscreenAd(id, 3)
        }
    }
}
