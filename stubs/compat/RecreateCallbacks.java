// Stand-in for AndroidX core's activity recreator lifecycle callbacks (package-private there): they
// hold the activity being relaunched and the token its relaunch is under, set by the posted
// androidx.appcompat.widget.j_2 (kind 2) and unregistered by it (kind 3).
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object activity;
    public Object currentlyRecreatingToken;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    /**
     * Empty here; AndroidX tracks this activity's start and pause.
     */
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) activity = null;
    }
}
