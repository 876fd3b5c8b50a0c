package com.velvovik.internal.mediation;

import android.content.Context;

import com.velvovik.mediation.AdAgent;

/**
 * Adds mediation info, the ad format, a Context and a way to hand over an AdAgent client to
 * com.velvovik.internal.b_2.
 */
public interface b_2 extends com.velvovik.internal.b_2 {

    v1.MediationInfo a();

    void d(AdAgent client);

    ads.AdFormat f();

    Context getContext();
}
