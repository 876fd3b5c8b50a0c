// Stand-in for the ad-mediation SDK's activity tracker (its source is not in the build).
package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.d_2;

import com.velvovik.internal.content.ContentShowHandler;
import com.velvovik.internal.impl.TimeoutTask;
import com.velvovik.sdk.base.CASHandler;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /** An absence from the app shorter than this shows no Return to App ad. */
    public static final long SHORT_ABSENCE_MILLIS = 10000L;
    /** A show still on when the launcher activity restarts fails after this delay. */
    public static final long SHOW_TIMEOUT_MILLIS = 5000L;
    /** Activity changes before this time (ms) are not treated as the user leaving the app. */
    public volatile long ignoreUntil;
    /** True while no activity of the app is resumed. */
    public volatile boolean paused;
    /** Set when the app went to the background; the next resume posts the Return to App check (d_2). */
    public volatile boolean pendingResume;
    public volatile long resumedAt;
    private int started;
    private volatile WeakReference<Activity> resumed = new WeakReference<>(null);

    public Activity getActivity() {
        return resumed.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
        paused = false;
        if (pendingResume) CASHandler.mainThread.post(new d_2(this, 29));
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
        ContentShowHandler showing = ContentShowHandler.current;
        Intent intent = activity.getIntent();
        if (showing == null || intent == null || !intent.hasCategory(Intent.CATEGORY_LAUNCHER)) return;
        d_2 timeout = new d_2(showing, 26);
        CASHandler.mainThread.postDelayed(timeout, SHOW_TIMEOUT_MILLIS);
        ContentShowHandler.timeoutTimer = new TimeoutTask(CASHandler.mainThread, timeout);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
        long now = System.currentTimeMillis();
        if (started > 0 || now < ignoreUntil) return;
        pendingResume = true;
        ReturnToAppAd returnToApp = ServiceLocator.returnToApp;
        if (returnToApp != null) returnToApp.leftAt = now + SHORT_ABSENCE_MILLIS;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
