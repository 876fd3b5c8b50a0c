package com.velvovik.internal.mediation;

import android.content.Context;

import com.velvovik.mediation.m_2;

/**
 * Adds mediation info, placement info, a Context and a way to hand over an m_2 client to
 * com.velvovik.internal.b_2.
 */
public interface b_2 extends com.velvovik.internal.b_2 {

    v1.MediationInfo a();

    void d(m_2 client);

    v1.PlacementInfo f();

    Context getContext();
}
