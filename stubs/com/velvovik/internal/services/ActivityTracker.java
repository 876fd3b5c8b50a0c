// Stand-in for the ad-mediation SDK's activity tracker (its source is not in the build).
package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /** Activity changes before this time (ms) are not treated as the user leaving the app. */
    public volatile long ignoreUntil;
    /** True while no activity of the app is resumed. */
    public volatile boolean paused;
    private volatile WeakReference<Activity> resumed = new WeakReference<>(null);

    public Activity getActivity() {
        return resumed.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
        paused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed.get() == activity) paused = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumed.get() == activity) resumed = new WeakReference<>(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
