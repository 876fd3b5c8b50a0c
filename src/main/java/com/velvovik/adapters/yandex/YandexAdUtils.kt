/*
 * Shared helpers for the Yandex adapters. They attach a fixed set of adapter parameters to
 * requests, translate request errors into AdAgent load failures, and report impression revenue.
 * The banner and native agents call reportLoadError and reportImpression from their listener
 * callbacks.
 */
package com.velvovik.adapters.yandex

import com.velvovik.mediation.AdAgent
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import org.json.JSONObject

object YandexAdUtils {

    fun createRequestConfiguration(
        id: String
    ): com.yandex.mobile.ads.common.AdRequestConfiguration {
        // Requests built here carry the same parameters from createParameters that the banner adds
        // to its AdRequest.
        return com.yandex.mobile.ads.common.AdRequestConfiguration.Builder(id).apply {
            setParameters(createParameters())
        }.build()
    }

    /**
     * A new map is built on each call.
     */
    fun createParameters() = HashMap<String, String>().apply {
        put("adapter_network_name", "cas")
        put("adapter_version", "27.2.0.2")
        put("adapter_network_sdk_version", "3.9.2")
    }

    // Maps Yandex request error codes to the mediation's load error codes
    fun reportLoadError(agent: AdAgent, error: com.yandex.mobile.ads.common.AdRequestError) {
        // Code 2 maps to 6 with the description, 3 maps to 2 and 4 maps to 3 without a
        // description, and any other code maps to 0 with the description. For example, code 4
        // becomes onAdFailedToLoad(3).
        when (error.getCode()) {
            2 -> {
                agent.onAdFailedToLoad(error.getDescription(), 6)
            }
            3 -> {
                agent.onAdFailedToLoad(2)
            }
            4 -> {
                agent.onAdFailedToLoad(3)
            }
            else -> {
                agent.onAdFailedToLoad(error.getDescription(), 0)
            }
        }
    }

    fun reportImpression(agent: AdAgent, data: ImpressionData?) {
        if (data != null) {
            try {
                val rawData = data.getRawData()
                // An empty raw string skips parsing and falls through to the report without a
                // value.
                if (rawData.length > 0) {
                    // optDouble yields NaN when revenueUSD is missing or not numeric, which the
                    // next check catches; for example, {"revenueUSD":0.0123} reports 0.0123.
                    val revenue = JSONObject(rawData).optDouble("revenueUSD")
                    if (!revenue.isNaN()) {
                        agent.onAdRevenuePaid(revenue, 0)
                        // Returning here avoids the second, value-less report below.
                        return
                    }
                }
            } catch (e: Throwable) {
                // A parse error is only logged as a warning, and revenue is still reported without
                // a value.
                agent.warning(e.toString())
            }
        }
        // Reached for null data, empty raw data, a missing revenue value or a caught exception.
        agent.onAdRevenuePaid()
    }
}
