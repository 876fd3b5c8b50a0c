/*
 * Holds one impression's values. The network name is swapped when it equals one fixed name and
 * l_2.b3 returns true for the identifier and '/'. CPM is stored per unit, scaled by the configured
 * revenue factor when config flag 0x200 is set and rounded to six decimals, and cpm multiplies it
 * back by 1000.
 */
package com.velvovik.internal.content

import Z6.l_2

import ads.AdStatusHandler
import ads.AdType

import com.velvovik.internal.services.ServiceLocator

import kotlin.math.round

class AdImpression(
    override val adType: AdType,
    network: String,
    override val identifier: String,
    override val creativeIdentifier: String?,
    override val priceAccuracy: Int,
    rawCpm: Double
) : AdStatusHandler {

    override val network = if (network == "AdMob"
        && l_2.b3(identifier, '/')
    ) "DSPExchange" else network

    /**
     * With priceAccuracy 2 the stored value is zero, whatever rawCpm is.
     */
    @JvmField
    val cpmStored = if (priceAccuracy == 2) 0.0 else {
        val config = ServiceLocator.config
        val value = rawCpm * (if ((config.flags and 0x200) == 512) config.revenueFactor else 1f)
        // Example: rawCpm 0.0012345678 with factor 1 becomes 1234.5678, rounds to 1235 and is
        // stored as 0.001235, so cpm reports 1.235.
        round(value * 1000000.0) / 1000000.0
    }

    override val cpm: Double
        get() = cpmStored * 1000.0

    /**
     * Divides the other impression's cpm by 1000 to match the stored scale. If flag 0x200 is set,
     * the revenue factor is applied again.
     */
    constructor(ad: AdStatusHandler)
            : this(ad, ad.cpm / 1000.0, ad.priceAccuracy)

    constructor(ad: AdStatusHandler, cpm: Double, priceAccuracy: Int) : this(
        ad.adType,
        ad.network,
        ad.identifier,
        ad.creativeIdentifier,
        priceAccuracy,
        cpm
    )

}
