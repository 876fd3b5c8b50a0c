// Stand-in for the ad-mediation SDK's Return to App ad (its source is not in the build).
package com.velvovik.internal.services;

import java.lang.ref.WeakReference;

import ads.AdCallback;

public class ReturnToAppAd {
    /** ref: a WeakReference to the manager that owns the ad. */
    public static final class Holder {
        public Object ref;
    }

    public final Holder holder = new Holder();
    public final AdCallback callback;
    public volatile boolean skipNext;
    /** A resume before this time (ms) follows too short an absence to show the ad. */
    public volatile long leftAt;

    public ReturnToAppAd(Object manager, AdCallback callback) {
        holder.ref = new WeakReference<>(manager);
        this.callback = callback;
    }
}
