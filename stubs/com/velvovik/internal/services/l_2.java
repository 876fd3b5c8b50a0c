// Stand-in for the ad-mediation SDK's device-id holder (its source is not in the build): d is the app set id.
package com.velvovik.internal.services;

public class l_2 {
    public volatile String d;
}
