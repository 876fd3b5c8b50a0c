/*
 * Applies the outcome of a consent flow when the runnable is executed. Which branch runs depends
 * only on which constructor built the object. The (result, owner, listener) constructor sets mode
 * 1: run() maps the result code to GDPR and CCPA statuses in ServiceLocator.privacy, saves them to
 * shared preferences, updates the controller and then fires the privacy callbacks. The (listener,
 * result, controller) constructor sets mode 0, which only logs that the flow was dismissed.
 */
package com.velvovik.internal.consent

import events.ConsentDismissListener

import logging.Logs

import callbacks.CallbackRunner

import android.content.Context
import android.util.Log

import com.velvovik.internal.impl.InitManager
import com.velvovik.internal.services.ServiceLocator

import java.lang.ref.WeakReference

class ConsentResultRunnable : Runnable {

    /**
     * Only 1 and 0 are ever assigned; any nonzero value takes the result branch in run().
     */
    @JvmField
    val mode: Int
    @JvmField
    val result: Int
    @JvmField
    val owner: ConsentFlowController
    @JvmField
    val listener: ConsentDismissListener?

    constructor(result: Int, owner: ConsentFlowController, listener: ConsentDismissListener?) {
        // Mode 1 selects the branch that stores and reports the result.
        mode = 1
        this.result = result
        this.owner = owner
        this.listener = listener
    }

    constructor(listener: ConsentDismissListener?, result: Int, controller: ConsentFlowController) {
        // The parameters match the other constructor but in a different order; that order alone
        // selects mode 0, the dismiss branch.
        mode = 0
        this.listener = listener
        this.result = result
        this.owner = controller
    }

    override fun run() {
        if (mode != 0) {
            var code = result
            val controller = this.owner
            val listener = this.listener

            val privacy = ServiceLocator.privacy
            // Results 1-4 update the stored privacy state, others are passed as is
            if (code in 1..4) {
                when (code) {
                    // Codes 1 and 2 set fixed opposite pairs: 1 gives gdpr 1 and ccpa 2, and 2
                    // gives gdpr 2 and ccpa 1.
                    1 -> {
                        privacy.gdprStatus = 1
                        privacy.ccpaStatus = 2
                    }
                    2 -> {
                        privacy.gdprStatus = 2
                        privacy.ccpaStatus = 1
                    }
                    3 -> {
                        // Code 3 derives both statuses from the stored IAB strings. A first
                        // purpose-consent character of '1' gives gdpr 1, any other character gives
                        // 2, and a missing or empty string gives 0.
                        val consents = com.bumptech.glide.d_2.d0()
                            .getString("IABTCF_PurposeConsents", null)
                        val firstPurpose = if (consents != null && consents.length != 0) consents[0] else null
                        privacy.gdprStatus = if (firstPurpose == null) 0 else if (firstPurpose == '1') 1 else 2
                        val usPrivacy = com.bumptech.glide.d_2.d0().getString("IABUSPrivacy_String", null)
                        // This needs a US privacy string of at least three characters. For
                        // example, "1YNN" yields 'Y' and ccpa 1, "1NYN" yields ccpa 2, and "1-" is
                        // too short, so it yields 0.
                        val optOut = if (usPrivacy != null && 2 <= usPrivacy.lastIndex) usPrivacy[2] else null
                        privacy.ccpaStatus = when (optOut) {
                            'Y' -> 1
                            'N' -> 2
                            else -> 0
                        }
                    }
                    else -> {
                        privacy.gdprStatus = 0
                        privacy.ccpaStatus = 0
                    }
                }
                // The default of 5 means that a missing key, like any value other than 0 or 1,
                // leaves gdprApplies null.
                val gdprApplies = com.bumptech.glide.d_2.d0().getInt("IABTCF_gdprApplies", 5)
                privacy.gdprApplies = when (gdprApplies) {
                    0 -> false
                    1 -> true
                    else -> null
                }
                // This only tests whether the key exists, so an empty consent string still counts
                // as present.
                privacy.hasTcfConsent = com.bumptech.glide.d_2.d0().contains("IABTCF_PurposeConsents")
                // Without a context, the statuses are changed in memory but not written to
                // preferences.
                val context = ServiceLocator.contextService.context
                if (context != null) {
                    try {
                        val preferences = context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                        val editor = preferences.edit()
                        // A status of 0 is stored as an absent key rather than as the number 0.
                        if (privacy.gdprStatus == 0) {
                            editor.remove("privacy_gdpr")
                        } else {
                            editor.putInt("privacy_gdpr", privacy.gdprStatus)
                        }
                        if (privacy.ccpaStatus == 0) {
                            editor.remove("privacy_ccpa")
                        } else {
                            editor.putInt("privacy_ccpa", privacy.ccpaStatus)
                        }
                        editor.apply()
                    } catch (e: Throwable) {
                        // A failed write is only logged, and the controller is still updated and
                        // notified below.
                        Logs.warning(e, "Edit CAS Prefs failed: ", e)
                    }
                }
                // Codes 1 to 3 are all reported as 3, while 4 stays 4. Codes outside 1..4, such as
                // 0 or 7, skip the block above and reach the controller unchanged.
                if (code != 4) {
                    code = 3
                }
            }
            // Status is set and inProgress cleared before notifyResult, so the listener already
            // sees a finished controller.
            controller.status = code
            controller.inProgress = false
            controller.notifyResult(code, listener)
            // Privacy callbacks run only while the service locator is not suspended.
            if (!ServiceLocator.isSuspended()) {
                CallbackRunner.runAll(ServiceLocator.privacyCallback)
                for (entry in ServiceLocator.managers.entries) {
                    val instance = (entry.value as WeakReference<*>).get() as InitManager?
                }
            }
        } else {
            val listener = this.listener
            // In the dismiss branch, any throwable is logged with its class name and is not
            // rethrown.
            try {
                listener!!
                Log.d("CAS", "Consent Flow dismissed")
            } catch (e: Throwable) {
                Log.e("CAS.AI", "Consent Flow on dismiss listener error: ".plus(e.javaClass.name), e)
            }
        }
    }
}
