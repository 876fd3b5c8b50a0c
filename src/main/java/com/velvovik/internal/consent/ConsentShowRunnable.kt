package com.velvovik.internal.consent

import android.app.Activity

import com.velvovik.internal.services.ServiceLocator

import ads.ConsentFlow

/**
 * Attaches the services to [activity] when they have no context yet, then shows the consent [flow].
 */
class ConsentShowRunnable(
    @JvmField
    val activity: Activity,
    @JvmField
    val flow: ConsentFlow,
    @JvmField
    val forceShow: Boolean,
    @JvmField
    val allowCancel: Boolean
) : Runnable {

    override fun run() {
        // Services are attached only on first use, so an existing context is never replaced by
        // this activity.
        if (ServiceLocator.appContext == null) {
            ServiceLocator.attach(ServiceLocator.contextOf(activity))
        }
        ServiceLocator.consent.show(flow, forceShow, allowCancel)
    }

}
