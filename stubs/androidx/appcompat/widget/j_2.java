// Stand-in for the ad-mediation SDK's test suite launcher, misplaced under AppCompat's package by the build's obfuscation (its source is not in the build). No test suite is in the build, so d stays null.
package androidx.appcompat.widget;

import android.content.Intent;

import com.velvovik.internal.services.ServiceLocator;

public class j_2 implements Runnable {
    public final Object manager;
    /** The test suite's activity, when it is in the build. */
    public Class<?> d;

    public j_2(Object manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (d == null) return;
        Intent intent = new Intent(ServiceLocator.contextService.requireContext(), d);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ServiceLocator.contextService.requireContext().startActivity(intent);
    }
}
