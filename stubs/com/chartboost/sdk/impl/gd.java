// Stand-in for one of the Chartboost SDK's posted tasks (the Chartboost SDK is not served here): its pending work runs once.
package com.chartboost.sdk.impl;

public class gd {
    public Runnable pending;

    public static void a(gd task) {
        Runnable work = task.pending;
        task.pending = null;
        if (work != null) work.run();
    }
}
