// Stand-in for the ad-mediation SDK's context service (its source is not in the build).
package com.velvovik.internal.services;

import android.app.Application;
import android.content.Context;

public class ContextService {
    /** The application context, once the SDK is attached. */
    public volatile Context context;

    public Context requireContext() {
        Context current = context;
        if (current == null) throw new IllegalStateException("The mediation SDK has no context yet");
        return current;
    }

    public Application getApplication() {
        return (Application) requireContext().getApplicationContext();
    }
}
