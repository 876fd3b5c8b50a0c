/*
 * Runs one deferred SDK action against either an initialization manager or an ad agent, with the
 * secondary constructors fixing `mode` at 0 or 1 to pick which. `run()` branches on `mode` and
 * then on `actionCode`, and casts `target`, `payload` and `extra` to whatever that action expects.
 * `call()` handles the two actions that return a value in the same way. Action 1 carries the whole
 * startup path: builder metadata and consent options go into shared `Services` state, session
 * flags are resolved once, debug overrides are read from properties, and then the remote
 * configuration comes from test data, cache or a network request. Every cast is unchecked, so the
 * caller must pair each code with arguments of the matching types.
 */
package com.velvovik.internal.impl

import logging.Logs
import app.callbacks.AdsInitializer
import android.app.Activity
import android.util.Log
import androidx.appcompat.widget.j_2
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.velvovik.adapters.exchange.rendering.sdk.SdkNode as ListNode
import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.bidding.BiddingRegistry
import com.velvovik.internal.content.AdContent as BaseContentWrapper
import com.velvovik.internal.content.BannerRefresher
import com.velvovik.internal.content.ContentShowHandler as FullScreenContentWrapper
import com.velvovik.internal.mediation.AdController as MediationGroup
import com.velvovik.internal.services.NetworkStateManager
import com.velvovik.internal.services.ReturnToAppAd
import com.velvovik.internal.services.ServiceLocator as Services
import com.velvovik.mediation.AdAgent
import com.velvovik.sdk.base.CASHandler
import util.ModLinkBuilder
import org.json.JSONObject
import ads.AdCallback
import ads.AdType
import cas.CAS
import promo.LastPageAd
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * A unit of work built from a target, an action code, up to two arguments and a mode; it can be
 * passed as a `Runnable` or as a `Callable`, and it keeps no state beyond these constructor
 * values.
 */
internal class ManagerActionTask(
    val target: Any?,
    val actionCode: Byte,
    val payload: Any?,
    val extra: Any?,
    val mode: Int
) : Runnable, Callable<Any> {

    /**
     * Sets `mode` to 0 and leaves `extra` null, so `run()` and `call()` treat `target` as an
     * `InitManager`.
     */
    constructor(
        target: InitManager,
        actionCode: Byte,
        payload: Any? = null
    ) : this(target, actionCode, payload, null, 0)

    /**
     * Sets `mode` to 1; any non-zero mode takes the agent branch, so `target` is cast to `AdAgent`
     * there.
     */
    constructor(
        target: AdAgent,
        actionCode: Byte,
        payload: Any? = null
    ) : this(target, actionCode, payload, null, 1)

    /**
     * An action code with no matching branch does nothing, and a code sent under the wrong mode is
     * ignored in the same way.
     */
    override fun run() {
        when (mode) {
            0 -> {
                when (actionCode.toInt()) {
                    1 -> {
                        val manager = target as InitManager
                        val builder = payload as MediationInitializer

                        // Each metadata entry is written into `Services.settings` before anything
                        // else runs, so a `testMediationData` key supplied here is the one read
                        // later in the test-mode branch.
                        val metadata = builder.metadata
                        val settings = Services.settings
                        if (metadata.isNotEmpty()) {
                            for (entry in metadata.entries) {
                                settings.put(entry.key, entry.value)
                            }
                        }

                        // Copy consent options from the builder to the active consent flow
                        val flow = Services.consent.flow
                        // The listener, activity and policy URL overwrite the active flow only
                        // when the builder has them, so a builder cannot clear them; the request
                        // and debug options are copied unconditionally.
                        if (flow != null) {
                            val builderFlow = builder.consentFlow
                            if (builderFlow != null) {
                                val listener = builderFlow.dismissListener
                                if (listener != null) flow.dismissListener = listener
                                val activity = builderFlow.activity
                                if (activity != null) flow.activity = activity
                                val policyUrl = builderFlow.privacyPolicyUrl
                                if (policyUrl != null) flow.privacyPolicyUrl = policyUrl
                                flow.requestOption = builderFlow.requestOption
                                flow.debugOption = builderFlow.debugOption
                            }
                        }

                        val mediationConfig = builder.mediationConfig
                        if (mediationConfig != null) {
                            Services.applyMediationConfig(mediationConfig)
                        }

                        val application = Services.contextService.getApplication()
                        // A new network state manager is created only when the current one reports
                        // no connectivity; if construction throws, the failure is logged and
                        // startup goes on with the old one.
                        if (Services.networkState.getConnectivity() == null) {
                            try {
                                val handler = CASHandler.mainThread
                                Services.networkState = NetworkStateManager(application, handler)
                            } catch (t: Throwable) {
                                Logs.warning(t, "NetworkStateManager: ", t)
                            }
                        }

                        // Session flags are resolved only once
                        val flags = Services.sessionFlags
                        // Bit 1 marks the flags as resolved and is set before the other bits, so
                        // this block runs only once while `sessionFlags` keeps that bit; for
                        // example, flags of 0 become 1, and then 7 if the device is listed for
                        // testing.
                        if ((flags and 1) != 1) {
                            Services.sessionFlags = flags or 1
                            val device = Services.device
                            val deviceId = device.deviceId
                            if (deviceId != null) {
                                // A listed device ID adds bits 2 and 4 (value 6), while the
                                // builder's test mode below adds only bit 2; an unlisted device
                                // just logs the line that would list it.
                                if (CAS.settings.g.contains(deviceId)) {
                                    Log.w(
                                        "MediationSdk",
                                        "Test ads mode is activated because your device is listed for testing"
                                    )
                                    Services.sessionFlags = Services.sessionFlags or 6
                                } else {
                                    Log.i(
                                        "MediationSdk",
                                        "To get test ads on this device, set \nCAS.settings.testDeviceIDs = setOf(\"" +
                                                device.deviceId + "\")"
                                    )
                                }
                            }
                            if (builder.testMode) {
                                Services.sessionFlags = Services.sessionFlags or 2
                            }
                            if (Services.isTestMode()) {
                                Log.i("MediationSdk", "Test ads mode is applied to the session")
                            }
                            // Debug options from system properties
                            if (c_2.r0("debug.clever.ads.solutions.enabled") == "1") {
                                Log.w("MediationSdk", "Force debug mode by System property")
                                Services.sessionFlags = Services.sessionFlags or 8
                                Services.debugMode = true

                                // An empty value or "." counts as unset, and a whitelist overrides
                                // the filter: the names it lists are removed from `e_2.X()` and
                                // the rest are disabled; for example, a list of a,b,c with
                                // whitelist "a" disables b and c.
                                val whitelist = c_2.r0("debug.clever.ads.solutions.whitelist")
                                    ?.takeIf { it.isNotEmpty() && it != "." }
                                val disabledList: List<String>? = if (whitelist != null) {
                                    val all = e_2.X().toMutableList()
                                    all.removeAll(whitelist.split(','))
                                    all
                                } else {
                                    c_2.r0("debug.clever.ads.solutions.filter")
                                        ?.takeIf { it.isNotEmpty() && it != "." }
                                        ?.split(',')
                                }
                                if (disabledList != null) {
                                    val disabledAdapters = Services.disabledAdapters
                                    for (name in disabledList) {
                                        Log.println(
                                            Log.WARN,
                                            "MediationSdk",
                                            "Adapter [$name] disabled by System property"
                                        )
                                        // Each disabled name is stored as a map key with a null
                                        // value, and the cast assumes `disabledAdapters.value`
                                        // holds a `HashMap`.
                                        @Suppress("UNCHECKED_CAST")
                                        (disabledAdapters.value as HashMap<String, Any?>).put(name, null)
                                    }
                                }

                                // The value "cas" schedules the `j_2` built from the manager on
                                // the main thread after a 2000 delay, and only when its `d` is
                                // non-null; any other non-empty value is stored in settings under
                                // `OpenTestSuit`.
                                val testSuite = c_2.r0("debug.clever.ads.solutions.testsuit")
                                    ?.takeIf { it.isNotEmpty() && it != "." }
                                if (testSuite != null) {
                                    if (testSuite == "cas") {
                                        val launcher = j_2(manager)
                                        if (launcher.d != null) {
                                            CASHandler.mainThread.b(2000, launcher)
                                        }
                                    } else {
                                        settings["OpenTestSuit"] = testSuite
                                    }
                                }
                            }
                        }

                        val context = Services.contextService.getApplication().applicationContext
                        val configKey = ModLinkBuilder.configKey(manager)
                        // The cached configuration is tried first and the remote load only runs
                        // when it returns null; `cached` can still be null after both.
                        var cached = BiddingRegistry.loadCached(context, configKey)
                        if (cached == null) {
                            cached = BiddingRegistry.loadRemote(context, configKey)
                        }

                        if (Services.isTestMode()) {
                            if (Services.debugMode) {
                                Log.println(
                                    Log.DEBUG,
                                    "MediationSdk",
                                    "Initialization [DEMO] Ad configuration applied for Test only"
                                )
                            }
                            // Any failure reading the test data is logged and treated as absent,
                            // which falls back to an empty JSON configuration.
                            val testData = try {
                                Services.settings["testMediationData"] as String?
                            } catch (t: Throwable) {
                                Logs.warning(t, "Get CAS Metadata: ", t)
                                null
                            }
                            val config = if (testData != null && testData.isNotEmpty()) {
                                RemoteConfig(JSONObject(testData))
                            } else {
                                RemoteConfig(JSONObject())
                            }
                            // The config is assigned to the manager before the cache is merged, so
                            // the merge changes the same object the manager now holds.
                            if (config.appId == null) config.appId = "ca-app-pub-0000000000000000~0000000000"
                            manager.remoteConfig = config
                            if (cached != null) config.merge(cached)

                            // A default test ad is built only when the manager has no active ad,
                            // so one the app already set is left alone.
                            if (manager.activeAd == null) {
                                val lastPage = LastPageAd()
                                lastPage.headline = "MediationSdk Test Ad"
                                lastPage.adText = "Nice job! You're displaying test ad from MediationSdk."
                                lastPage.destinationURL = "https://promo.example"
                                lastPage.imageURL = "https://media.example/data/background.jpg"
                                lastPage.iconURL = "https://media.example/data/icon.png?size=256"
                                manager.activeAd = if ("https://promo.example".isEmpty()) {
                                    Log.e(
                                        "MediationSdk",
                                        "Last Page Ad should always have a non-empty destination URL. Please fill ad fields and try again to apply the content."
                                    )
                                    null
                                } else {
                                    lastPage
                                }
                            }
                            // In test mode, an app key without a '.' finishes initialization right
                            // away with no config and no request; a key with a '.' falls through
                            // to the network request.
                            if (!manager.appKey.contains('.')) {
                                manager.applyRemoteConfig(null, null)
                                return
                            }
                        } else if (cached != null) {
                            manager.remoteConfig = cached
                            if (cached.cached) {
                                if (Services.debugMode) {
                                    Log.println(
                                        Log.DEBUG,
                                        "MediationSdk",
                                        "Initialization: remote configuration applied from cache"
                                    )
                                }
                                manager.applyRemoteConfig(cached, null)
                                return
                            }
                        } else {
                            // With no cached data, an empty configuration stands in until the
                            // request completes.
                            manager.remoteConfig = RemoteConfig(JSONObject())
                        }

                        // If `send` throws, the request is switched to a GET carrying the app key
                        // and its hash, and `client.run()` still executes; any failure in
                        // construction or running instead applies `cached`, which may be null,
                        // together with the message "Verification failed".
                        try {
                            val client = ConfigRequest(context, manager)
                            try {
                                client.send(context, manager.appKey, manager.enabledTypes)
                            } catch (t: Throwable) {
                                Log.e(
                                    "MediationSdk",
                                    "Initialization. Invalid request body, try create GET request: " + t.javaClass.name,
                                    t
                                )
                                val bundle = manager.appKey
                                val request = client.client.http
                                // The GET switch happens only when the client exposes an HTTP
                                // request; otherwise `run()` goes ahead with whatever the failed
                                // `send` left behind.
                                if (request != null) {
                                    request.url(
                                        "https://config.example/Scr/config.php?platform=0&bundle=$bundle&hash=${
                                            ConfigRequest.hash(bundle)
                                        }"
                                    )
                                    request.method("GET", null)
                                }
                            }
                            client.run()
                        } catch (t: Throwable) {
                            Logs.warning(t, "Initialization. Invalid request body: ", t)
                            manager.applyRemoteConfig(cached, "Verification failed")
                        }
                    }
                    // A load state of 4 is kept as it is, and any other state is reset to 0 before
                    // loading continues; action 3 below does the same for the rewarded mediator.
                    2 -> {
                        val mediator = (target as InitManager).interstitialMediator
                        if (mediator.loadState != 4) mediator.loadState = 0
                        mediator.continueLoading()
                    }
                    3 -> {
                        val mediator = (target as InitManager).rewardedMediator
                        if (mediator.loadState != 4) mediator.loadState = 0
                        mediator.continueLoading()
                    }
                    4 -> {
                        // `extra` must be the `Activity` on which the content is shown.
                        val content = payload as FullScreenContentWrapper
                        content.show(extra as Activity)
                    }
                    11 -> {
                        val manager = target as InitManager
                        val ad = payload as views.BannerAdView2
                        val refresher = if (extra is BannerRefresher) extra else null
                        // Banner groups are cached per ad size in `adapterMap`, so later banners
                        // of the same size reuse the group created for the first one.
                        val mediate = manager.adapterMap[ad.size]
                        if (mediate != null) {
                            mediate.load(ad, refresher)
                        } else {
                            // Before initialization the group gets an empty size array and the
                            // `d_2` call is skipped; after initialization it gets the config's
                            // banner sizes.
                            val mediate = MediationGroup(
                                AdType.Banner,
                                manager.remoteConfig,
                                if (manager.initialized) manager.remoteConfig.bannerSizes else FloatArray(
                                    0
                                ),
                                ad.size
                            )
                            mediate.manager = manager
                            if (manager.initialized) d_2.j0(
                                d_2.e0(Services.contextService.getApplication()),
                                util.AdUtils.typeFlag(ad.size)
                            )
                            manager.adapterMap[ad.size] = mediate
                            mediate.load(ad, refresher)
                        }
                    }
                    // Works on the `enabledTypes` bitmask: with mask 1, enabling flag 4 gives 5
                    // and disabling flag 1 then gives 4. Enabling flag 1 resumes every cached
                    // banner group, 2 resets the interstitial mediator and 4 resets the rewarded
                    // one; disabling only clears the bit.
                    7 -> {
                        val manager = target as InitManager
                        val type = payload as AdType
                        val enable = extra as Boolean
                        val typeFlags = type.toFlag()
                        if (enable) {
                            manager.enabledTypes = manager.enabledTypes or typeFlags
                            d_2.c0(
                                d_2.e0(Services.contextService.getApplication()),
                                manager.enabledTypes
                            )
                            when (typeFlags) {
                                1 -> {
                                    for (entry in manager.adapterMap.entries) {
                                        entry.value.continueLoading()
                                    }
                                }
                                2 -> manager.interstitialMediator.reset()
                                4 -> manager.rewardedMediator.reset()
                            }
                        } else {
                            manager.enabledTypes = manager.enabledTypes and typeFlags.inv()
                        }
                    }
                    16 -> {
                        val ad = payload as AdCallback
                        // Any return-to-app ad already in place is replaced without being
                        // destroyed here.
                        Services.returnToApp = ReturnToAppAd(target as InitManager, ad)
                    }
                    // Does nothing when no return-to-app ad exists; otherwise it marks only the
                    // next showing to be skipped.
                    18 -> Services.returnToApp?.let {
                        it.skipNext = true
                        if (Services.debugMode) Log.d("MediationSdk", "The next 'Return to App' ad will be skip")
                    }
                    17 -> {
                        if (Services.returnToApp != null) {
                            val manager = target as InitManager
                            val returnToApp = Services.returnToApp
                            val owner = if (returnToApp != null) {
                                (returnToApp.holder.ref as WeakReference<*>?)?.get() as InitManager?
                            } else {
                                null
                            }
                            // The shared ad is cleared only when its weakly held owner is gone or
                            // is this manager, so a destroy from one manager leaves an ad owned by
                            // another untouched.
                            if (owner == null || owner == manager) {
                                if (Services.debugMode) Log.d(
                                    "MediationSdk",
                                    "Destroy Return to App Ad"
                                )
                                Services.returnToApp = null
                            }
                        }
                    }
                    19 -> {
                        (target as InitManager).complete()
                    }
                }
            }
            else -> {
                // All agent actions run inside a catch, so a throwing callback is reported through
                // `agent.warning` with its action code and never reaches the caller.
                val agent = target as AdAgent
                try {
                    when (actionCode.toInt()) {
                        4 -> {
                            val content = payload as BaseContentWrapper
                            content.onAgentLoaded(agent)
                        }
                        12 -> {
                            val content = payload as BaseContentWrapper
                            content.onError(agent, extra as Throwable)
                        }
                        11 -> {
                            try {
                                agent.onRequestMainThread()
                            } catch (e: Throwable) {
                                // A failure while requesting on the main thread becomes a load
                                // failure carrying the exception text and the two fixed values
                                // shown.
                                agent.onAdFailedToLoad(e.toString(), 0, 360000)
                            }
                        }
                        0 -> {
                            agent.onRequestSuccess()
                        }
                    }
                } catch (t: Throwable) {
                    agent.warning("Action " + actionCode.toInt() + " exception: " + t)
                }
            }
        }
    }

    /**
     * Returns `Unit` for every mode-0 code and a `Boolean` for every other mode, so callers must
     * know which kind of task they submitted.
     */
    override fun call(): Any {
        when (mode) {
            0 -> {
                if (actionCode.toInt() == 15) {
                    val manager = target as InitManager
                    // Consent options are created before the queued initializers run, and the
                    // resulting status later decides whether the queue is kept.
                    val status = manager.createConsentOptions()
                    val adapters = manager.interstitialBuffer
                    // Walks the linked list from `interstitialBuffer.target`, taking the next node
                    // before each initializer runs; one that throws is logged and the walk
                    // continues.
                    var node = adapters.target as ListNode?
                    while (node != null) {
                        val next = node.next as ListNode?
                        try {
                            (node.value as AdsInitializer).initializeAds()
                        } catch (t: Throwable) {
                            Log.e("CAS", "From event", t)
                        }
                        node = next
                    }
                    // The queue is dropped only when the status is something other than
                    // "Connection failed", so after a connection failure the same initializers run
                    // again on a later call.
                    if (status.d != "Connection failed") adapters.target = null
                }
            }
            else -> {
                val message = payload
                // Code 22 with a non-null payload hands it to the agent's main-thread destroy and
                // returns true; any other code or a null payload returns false without calling the
                // agent.
                if (actionCode.toInt() == 22 && message != null) {
                    val agent = target as AdAgent
                    agent.onDestroyMainThread(message)
                    return true
                }
                return false
            }
        }
        return Unit
    }
}
