// Stand-in for the ad-mediation SDK's adapter task (its source is not in the build); kind 2 retries the adapter's initialization.
package com.velvovik.mediation;

public class AdapterTask implements Runnable {
    public final int kind;
    public final MediationAdapter adapter;

    public AdapterTask(int kind, MediationAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (kind == 2) adapter.initialize();
    }
}
