// Stand-in for the ad-mediation SDK's named-object interface (its source is not in the build).
package com.velvovik.internal;

public interface b_2 {
    String b();
}
