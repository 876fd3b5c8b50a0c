/*
 * Implements a cancellable job with two modes chosen by the constructor. Mode 0 runs a weakly held
 * Runnable once. Any other mode watches one weakly held MediationAgent and calls onRequestTimeout
 * on it when the job fires. cancel, run and isActive branch on the mode, and each clears its
 * references once used.
 */
package com.velvovik.internal.impl

import android.os.Handler

import cas.CAS

import com.velvovik.mediation.AdAgent as MediationAgent
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.b_2 as CASJob

import java.lang.ref.WeakReference

import holders.ActivityAdListener

import org.json.JSONException

import util.AdUtils

internal open class TimeoutTask : CASJob {

    // 0: runs a weakly held runnable, otherwise: watches the request timeout of a unit
    @JvmField
    val mode: Int

    @JvmField
    var handler: Handler? = null

    @JvmField
    var ref: Any? = null

    constructor() {
        mode = 1
    }

    /**
     * The runnable is held only weakly, so a collected runnable makes run do nothing and isActive
     * return false.
     */
    constructor(waitingHandler: Handler?, work: Runnable) {
        mode = 0
        handler = waitingHandler
        val reference = WeakReference(work)
        ref = ActivityAdListener(reference, 26)
    }

    @Throws(JSONException::class)
    fun scheduleTimeout(unit: MediationAgent) {
        cancel()
        ref = WeakReference(unit)
        unit.beginRequest()
        if (ref != null) {
            CASHandler.scheduleJob(AdUtils.loadTimeoutMillis(CAS.settings) / 5, this)
        }
    }

    /**
     * Also true when no unit is watched or the watched unit was garbage collected.
     */
    fun matchesUnit(unit: MediationAgent): Boolean {
        val watched = (ref as WeakReference<*>?)?.get() as MediationAgent?
        return watched == null || watched == unit
    }

    override fun q(waitingHandler: Handler?) {
        when (mode) {
            0 -> handler = waitingHandler
            else -> handler = waitingHandler
        }
    }

    override fun cancel() {
        when (mode) {
            0 -> {
                val holder = ref as ActivityAdListener
                val runnable = (holder.value as WeakReference<*>?)?.get() as Runnable?
                if (runnable != null) {
                    handler?.removeCallbacks(runnable)
                    holder.value = null
                }
                handler = null
            }
            else -> {
                ref = null
                handler?.removeCallbacks(this)
                handler = null
            }
        }
    }

    /**
     * Runs the work at most once, because the references are cleared right after.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val holder = ref as ActivityAdListener
                val runnable = (holder.value as WeakReference<*>?)?.get() as Runnable?
                runnable?.run()
                holder.value = null
                handler = null
            }
            else -> {
                handler = null
                val unit = (ref as WeakReference<*>?)?.get() as MediationAgent?
                unit?.onRequestTimeout()
                ref = null
            }
        }
    }

    override fun isActive(): Boolean {
        return when (mode) {
            0 -> {
                val holder = ref as ActivityAdListener
                val runnable = (holder.value as WeakReference<*>?)?.get() as Runnable?
                runnable != null && handler != null
            }
            else -> {
                ((ref as WeakReference<*>?)?.get() as MediationAgent?) != null
            }
        }
    }

}
