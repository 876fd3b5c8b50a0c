/*
 * Carries one ad-SDK instance from construction to its ready state. The constructor builds
 * placeholder interstitial and rewarded mediators, registers the instance globally under its app
 * key and posts a start task. When a remote configuration arrives, applyRemoteConfig copies its
 * network, settings, mediation, privacy and consent values into the shared CASServices objects and
 * then calls complete. complete tunes adapter eCPMs, starts early mediators, sets initialized and
 * replaces every mediator with one updated from the config. Interstitial showing and readiness
 * checks are gated by the enabledTypes bit mask and the global interstitial interval, and showing
 * is posted to CASHandler as a task.
 */
package com.velvovik.internal.impl

import ads.AdCallback
import ads.AdFormat
import ads.AdType
import ads.ConsentFlow
import ads.MediationManager

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity

import cas.CAS

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.adapters.exchange.rendering.video.MultiTypeListener as ListenerQueue
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.bidding.InterstitialInterval
import com.velvovik.internal.consent.TaskRunnable as ConsentTask
import com.velvovik.internal.content.ContentShowHandler as InterstitialShowTask
import com.velvovik.internal.mediation.AdController as FullscreenMediator
import com.velvovik.internal.mediation.AdController as ViewMediator
import com.velvovik.internal.services.ServiceLocator as CASServices
import com.velvovik.internal.services.NetworkInfoTask
import com.velvovik.sdk.base.CASHandler

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.math.max

import loading.LoadedAd

import logging.Logs

import org.json.JSONException
import org.json.JSONObject

import util.AdUtils

/**
 * The constructor may throw JSONException and finishes its setup asynchronously through the task
 * it posts at the end.
 */
internal class InitManager @Throws(JSONException::class) constructor(builder: MediationInitializer) : MediationManager {

    /**
     * Hash of the last remote configuration handed to applyRemoteConfig; a later call with the
     * same non-null hash is ignored.
     */
    @JvmField
    var configKey: String? = null

    /**
     * Set to true only inside complete, after adapter eCPMs and early mediators are set up but
     * before the mediators are rebuilt.
     */
    @Volatile
    @JvmField
    var initialized = false

    @JvmField
    var activeAd: LoadedAd? = null

    /**
     * Bit mask of enabled placements; isEnabled tests adType.toFlag() against it, and both
     * interstitial paths test the bit with value 2.
     */
    @JvmField
    var enabledTypes = builder.initFlags

    /**
     * Replaced as a whole in complete by a map of mediators updated from the remote config.
     */
    @JvmField
    var adapterMap = HashMap<AdFormat, ViewMediator>()

    /**
     * Receives the builder's init listener; whenever its target is non-null, a task with code 15
     * is posted after complete or after a failed connection.
     */
    @JvmField
    val interstitialBuffer = ListenerQueue(2)

    @JvmField
    val rewardedBuffer = ListenerQueue(2)

    @JvmField
    val appKey: String = builder.casId

    /**
     * Starts empty so the mediators can be built at once; applyRemoteConfig later replaces it, or
     * merges into it in test mode.
     */
    @JvmField
    var remoteConfig = RemoteConfig(JSONObject())

    @JvmField
    var interstitialMediator: FullscreenMediator

    @JvmField
    var rewardedMediator: FullscreenMediator

    init {
        // Both mediators share one empty eCPM array; complete swaps them for mediators updated
        // with the configured eCPM arrays.
        val emptyEcpm = FloatArray(0)
        interstitialMediator = FullscreenMediator(AdType.Interstitial, remoteConfig, emptyEcpm, null)
        rewardedMediator = FullscreenMediator(AdType.Rewarded, remoteConfig, emptyEcpm, null)

        val listener = builder.initListener
        if (listener != null) {
            interstitialBuffer.addItem(listener)
        }

        interstitialMediator.manager = this
        rewardedMediator.manager = this

        CAS.manager = this
        // Held weakly, so the registry entry does not keep this manager alive on its own.
        CASServices.managers[appKey] = WeakReference(this)
        CASHandler.post(ManagerActionTask(this, 1, builder))
    }

    /**
     * Fails straight away through the callback when the interstitial bit is off (error 1002) or
     * the interval has not elapsed (error 2001). Otherwise it posts a ContentShowHandler carrying
     * showSource as its attempt. For example, 4500 ms remaining logs "4 seconds", because the
     * division truncates.
     */
    fun presentInterstitial(showSource: Int, activity: Activity, callback: AdCallback?) {
        if ((enabledTypes and 2) == 2) {
            val remaining = InterstitialInterval.remainingMillis()
            if (remaining > 0) {
                if (CASServices.debugMode) {
                    Log.d("CAS.AI", "Interstitial ad will be available in ${remaining / 1000} seconds")
                }
                callback?.onShowFailed(AdUtils.createError(2001))
                return
            }
            val contentHandler = InterstitialShowTask(interstitialMediator, callback)
            contentHandler.attempt = showSource
            CASHandler.post(ManagerActionTask(this, 4, contentHandler, activity, 0))
            return
        }
        callback?.onShowFailed(AdUtils.createError(1002))
    }

    /**
     * A null hash always goes through, and configKey is overwritten before anything else. A null
     * config with any hash other than "Connection failed" re-applies the current remoteConfig.
     */
    fun applyRemoteConfig(config: RemoteConfig?, hash: String?) {
        if (hash != null && hash == configKey) {
            return
        }
        configKey = hash
        if (config != null) {
            if (CASServices.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Initialization: apply new remote configuration")
            }
            if (CASServices.isTestMode()) {
                // In test mode the incoming values are merged into the existing object instead of
                // replacing it.
                remoteConfig.merge(config)
            } else {
                remoteConfig = config
            }
        } else if (hash == "Connection failed") {
            if (interstitialBuffer.target != null) {
                CASHandler.postDelayed(0L, ManagerActionTask(this, 15, null))
            }
            return
        }
        val data = remoteConfig
        // Only a positive timeout overrides the global request timeout, so zero or negative keeps
        // the current value.
        if (data.requestTimeout > 0) {
            CASServices.requestTimeout = data.requestTimeout
        }

        val connService = CASServices.network
        data.ipAddress?.let { inputIP ->
            if (inputIP.contains(':')) {
                connService.ipv6 = inputIP
            } else {
                connService.ipv4 = inputIP
            }
        }
        if (data.countryIso3 != null) {
            connService.countryIso3 = data.countryIso3
        } else {
            // Used only when no three-letter code is given. The two-letter code is converted
            // through Locale, and a code that cannot be converted logs a warning and stores null.
            data.countryCode?.let { iso2 ->
                if (iso2.isNotEmpty()) {
                    connService.countryIso3 = try {
                        Locale("en", iso2).isO3Country
                    } catch (e: Throwable) {
                        Logs.warning(e, "Convert Country ISO code 2 to 3: ", e)
                        null
                    }
                }
            }
        }

        data.ispName?.let {
            connService.ispName = it
        }

        data.regionName?.let {
            connService.regionName = it
        }

        data.keywords?.let {
            // The sets are created on first use and only added to, so values accumulate across
            // repeated configurations.
            if (connService.keywords == null) connService.keywords = hashSetOf()
            connService.keywords?.addAll(it)
        }

        data.excludedKeywords?.let {
            if (connService.excludedKeywords == null) connService.excludedKeywords = hashSetOf()
            connService.excludedKeywords?.addAll(it)
        }

        data.categories?.let {
            if (connService.categories == null) connService.categories = hashSetOf()
            connService.categories?.addAll(it)
        }

        // When the config supplied no address of either kind, a NetworkInfoTask on the executor
        // looks one up; an executor rejection is only logged.
        if (connService.ipv4 == null && connService.ipv6 == null) {
            try {
                CASHandler.executor.execute(NetworkInfoTask(connService, 0))
            } catch (e: Throwable) {
                Logs.warning(e, "Call public API to find global IP: ", e)
            }
        }

        val settings = CAS.settings
        val context = CASServices.contextService.context
        if (context != null) {
            try {
                val prefs = context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                prefs.edit {
                    // A value of -1 means the server did not send that setting, so the local one
                    // is kept.
                    if (data.bannerRefreshSec > -1) {
                        settings.b = data.bannerRefreshSec
                        if (CASServices.debugMode) {
                            val message = "Banner Ads refresh interval changed to ${data.bannerRefreshSec} sec"
                            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                        }
                    }

                    if (data.interstitialIntervalSec > -1) {
                        settings.c = data.interstitialIntervalSec
                        if (CASServices.debugMode) {
                            val message = "Interstitial Ads interval changed to ${data.interstitialIntervalSec} sec"
                            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                        }
                    }

                    if (data.trialAdFreeIntervalSec > -1) {
                        settings.d = data.trialAdFreeIntervalSec
                        if (CASServices.debugMode) {
                            val message = "Trial Ad Free interval changed to ${data.trialAdFreeIntervalSec} sec"
                            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                        }
                    }

                    // The load mode goes both ways: a set local value (above -1) is persisted,
                    // otherwise the stored one, defaulting to -1, is loaded back.
                    if (settings.f > -1) {
                        putInt("pref_load_mode", settings.f)
                    } else {
                        settings.f = prefs.getInt("pref_load_mode", -1)
                    }
                }
            } catch (e: Throwable) {
                Logs.warning(e, "Edit CAS Prefs failed: ", e)
            }
        }

        val flags = CASServices.mediation
        // The server mode is taken only while the current mode is 4; in test mode bit 8 is added
        // on top.
        if (flags.mode == 4) {
            flags.mode = data.mediationMode
            if (CASServices.isTestMode()) flags.mode = flags.mode or 8
        }
        if (data.samplingPercent in 0..100) {
            // Percentages outside 0..100 are ignored; for example 25 gives a sampling rate of
            // 0.75.
            flags.samplingRate = 1f - data.samplingPercent / 100f
        }
        data.eventsEndpoint?.let {
            flags.eventsConfig?.endpoint = it
        }
        flags.refresh()

        val privacy = CASServices.privacy
        data.privacyPolicy?.let {
            if (CASServices.debugMode) {
                Log.d("CAS.AI", "Server apply privacy policy: $it")
            }
            privacy.privacyPolicy = it
        }
        val propsMask = data.privacyFlags
        // Server flags fill in GDPR or CCPA status only while the local status is 0. For GDPR,
        // mask 3 gives status 1 and mask 1 gives 2. For CCPA, mask 12 gives 1 and mask 4 gives 2.
        if (privacy.gdprStatus == 0 && (propsMask and 1) == 1) {
            privacy.gdprStatus = if ((propsMask and 2) == 2) 1 else 2
        }
        if (privacy.ccpaStatus == 0 && (propsMask and 4) == 4) {
            privacy.ccpaStatus = if ((propsMask and 8) == 8) 1 else 2
        }

        CASServices.consent.apply {
            data.consentDebounce.let {
                if (it > -1) {
                    debounce = it
                }
            }
            (futureForm as ConsentFlow?)?.let { future ->
                futureForm = null
                // With zero debounce the form is not shown. The result is reported directly with
                // form type 5 in a CCPA region and 4 elsewhere, and that type is saved as
                // prefsFormType.
                if (debounce == 0) {
                    val listener = future.dismissListener
                    val formType = if (privacy.isCcpaRegion()) 5 else 4
                    prefsFormType = formType
                    onFlowResult(formType, listener)
                } else {
                    if (CASServices.isTestMode()) {
                        future.localTest = true
                    }
                    if (CASServices.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Presented automatically")
                    }
                    presented = true
                    CASHandler.postUi(ConsentTask(0, this, future))
                }
            }
        }
        // Runs on every path that applies a configuration, including a re-applied unchanged one.
        complete()
    }

    fun complete() {
        // When deferUntilReady accepts the retry task (code 19), completion is postponed and none
        // of the steps below run yet.
        if (CASServices.deferUntilReady(ManagerActionTask(this, 19, null))) return

        if (CASServices.isTestMode()) {
            val message = "complete in TEST AD MODE for enabled placements: " +
                    "${enabledTypes.toString(2)}\n" +
                    "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\n" +
                    "Make sure you replace these test ad mode to FALSE before publishing your app.\n" +
                    "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            Log.println(Log.ERROR, "CAS.AI", "Initialization [3.9.2] $message")
        } else {
            val message = "complete with id: " +
                    "$appKey for enabled placements: " +
                    "${enabledTypes.toString(2)} " +
                    "in ${remoteConfig.countryCode}"
            Log.println(Log.DEBUG, "CAS.AI", "Initialization [3.9.2] $message")
        }

        val config = remoteConfig
        config.applied = true

        val srv = CASServices.adapters

        // The index is advanced before the missing-adapter continue, so it keeps matching the
        // position in config.networks. With networks A, B, C and B not found, C still reads entry
        // 2 of each eCPM array.
        var adapterIndex = -1
        for (adapterEcpm in config.networks) {
            adapterIndex++
            val medAdapter = srv.findAdapter(adapterEcpm.network) ?: continue
            for (type in 0 until 3) {
                val averageStat = when (type) {
                    0 -> config.bannerEcpm
                    1 -> config.interstitialEcpm
                    2 -> config.rewardedEcpm
                    else -> null
                }
                // Set up average eCPM for this adapter
                if (averageStat != null && adapterIndex < averageStat.size) {
                    // Keeps the higher of the configured and already known eCPM, so a lower
                    // configured value never lowers an adapter's figure.
                    medAdapter.adTypeECPM[type] = max(averageStat[adapterIndex], medAdapter.adTypeECPM[type])
                }
            }
            AdapterRegistry.applySettings(adapterEcpm, config, medAdapter)
        }

        srv.mediators.values.forEach { mediator ->
            if (mediator != null && mediator.isEarlyInit) {
                mediator.initialize()
            }
        }

        initialized = true

        // Builds a fresh map instead of editing adapterMap while iterating it, and ORs each
        // format's type flag into types along the way.
        val newMap = HashMap<AdFormat, ViewMediator>(adapterMap.size)
        var types = 0
        for (pair in adapterMap) {
            types = types or AdUtils.typeFlag(pair.key)
            newMap[pair.key] = pair.value.update(remoteConfig, remoteConfig.bannerEcpm)
        }
        adapterMap = newMap
        if (types != 0) {
            com.bumptech.glide.d_2.j0(
                com.bumptech.glide.d_2.e0(CASServices.contextService.requireContext()),
                types
            )
        }

        // The updated mediators replace the old references, so callers must read these fields
        // again after initialization.
        interstitialMediator = interstitialMediator.update(remoteConfig, remoteConfig.interstitialEcpm)
        rewardedMediator = rewardedMediator.update(remoteConfig, remoteConfig.rewardedEcpm)

        for (adapterEcpm in remoteConfig.networks) {
            // Pending per-network settings are dropped once applySettings has consumed them above.
            adapterEcpm.pendingSettings = null
        }

        if (interstitialBuffer.target != null) {
            CASHandler.postDelayed(0L, ManagerActionTask(this, 15, null))
        }
    }

    fun createConsentOptions(): com.bumptech.glide.n_2 {
        val privacy = CASServices.privacy
        // True only when GDPR status is not 1, the saved form type is 3, and the policy is "ccpa"
        // or the user is in a CCPA region.
        val prefsFormType = privacy.gdprStatus != 1 && CASServices.consent.prefsFormType == 3 &&
                (privacy.privacyPolicy == "ccpa" || privacy.isCcpaRegion())
        return com.bumptech.glide.n_2(configKey, this, remoteConfig.countryCode, prefsFormType)
    }

    override fun showInterstitial(activity: FragmentActivity, callback: AdCallback?) {
        presentInterstitial(0, activity, callback)
    }

    override fun restart() {
        CASHandler.mainThread.b(0, ManagerActionTask(this, 2, null))
    }

    override fun getIdentifier(): String = appKey

    override fun isEnabled(adType: AdType): Boolean {
        val flag = adType.toFlag()
        return (enabledTypes and flag) == flag
    }

    override val isInterstitialUseable: Boolean
        get() {
            if ((enabledTypes and 2) == 2) {
                val remaining = InterstitialInterval.remainingMillis()
                if (remaining < 1) {
                    val mediator = interstitialMediator
                    if ((mediator.loadState != 3 || CAS.settings.c() != 5) &&
                        (activeAd != null || mediator.waterfall.findReadyAgent() != null ||
                                mediator.bidding.findReadyBid() != null)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

}
