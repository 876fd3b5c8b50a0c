// Stand-in for the ad-mediation SDK's initial configuration, placed under Glide's package by the build (its source is not in the build).
package com.bumptech.glide;

public class n_2 {
    /** The initialization error, e.g. "Connection failed", or null. */
    public final String d;

    public n_2(String error, Object manager, String countryCode, boolean isConsentRequired) {
        this.d = error;
    }
}
