// Stand-in for the ad-mediation SDK's settings log switch (its source is not in the build).
package com.velvovik.internal.services;

public final class n_2 {
    /** Logs settings changes. */
    public static boolean m;

    private n_2() {
    }
}
