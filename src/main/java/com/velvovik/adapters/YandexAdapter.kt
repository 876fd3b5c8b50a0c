package com.velvovik.adapters

import ads.AdType
import com.velvovik.adapters.yandex.YandexBannerAd
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAdapter
import com.yandex.mobile.ads.common.MobileAds

/**
 * The mediation's Yandex adapter, found by name through SdkHelper. Its settings give an ad unit for
 * each ad type. Only the banner agent is in the build; the Yandex full-screen agent (merged into
 * MintegralFullscreenAd) is not, so interstitial and rewarded units pass to the next network.
 */
class YandexAdapter : MediationAdapter("Yandex") {

    override fun getAdapterVersion() = "27.2.0.2"

    override fun isEarlyInit() = true

    override fun initialize() {
        MobileAds.initialize(ServiceLocator.appContext) {
            initCode = 0
            notifyListeners()
        }
    }

    override fun initAgent(type: AdType, size: Any?): AdAgent? {
        val id = settings.optString(type.name.lowercase()).ifEmpty { return null }
        return if (type == AdType.Banner) YandexBannerAd(id) else null
    }
}
