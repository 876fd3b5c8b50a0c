// Stand-in for a merged task class under AppCompat's package (its source is not in the build): the ad-mediation SDK's test suite launcher
// (no test suite is in the build, so d stays null), and the activity recreator's posted steps: kind 2 marks the token being
// relaunched, kind 3 unregisters the recreator's callbacks.
package androidx.appcompat.widget;

import android.content.Intent;

import com.velvovik.internal.services.ServiceLocator;

public class j_2 implements Runnable {
    public final Object manager;
    /** The test suite's activity, when it is in the build. */
    public Class<?> d;
    private Object second;
    private int kind = -1;

    public j_2(Object manager) {
        this.manager = manager;
    }

    public j_2(Object first, Object second, int kind) {
        this.manager = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((compat.RecreateCallbacks) manager).currentlyRecreatingToken = second;
            return;
        }
        if (kind == 3) {
            ((android.app.Application) manager).unregisterActivityLifecycleCallbacks((compat.RecreateCallbacks) second);
            return;
        }
        if (d == null) return;
        Intent intent = new Intent(ServiceLocator.contextService.requireContext(), d);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ServiceLocator.contextService.requireContext().startActivity(intent);
    }
}
