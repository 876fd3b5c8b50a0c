// Stand-in for AndroidX lifecycle's package-private activity callbacks that report lifecycle events from API 29 on.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.media.AppHelpers;

public class N implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityPostCreated(Activity a, Bundle b) { AppHelpers.dispatchLifecycleEvent(a, Lifecycle.Event.ON_CREATE); }
    @Override public void onActivityPostStarted(Activity a) { AppHelpers.dispatchLifecycleEvent(a, Lifecycle.Event.ON_START); }
    @Override public void onActivityPostResumed(Activity a) { AppHelpers.dispatchLifecycleEvent(a, Lifecycle.Event.ON_RESUME); }
    @Override public void onActivityPrePaused(Activity a) { AppHelpers.dispatchLifecycleEvent(a, Lifecycle.Event.ON_PAUSE); }
    @Override public void onActivityPreStopped(Activity a) { AppHelpers.dispatchLifecycleEvent(a, Lifecycle.Event.ON_STOP); }
    @Override public void onActivityPreDestroyed(Activity a) { AppHelpers.dispatchLifecycleEvent(a, Lifecycle.Event.ON_DESTROY); }
    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
