// Stand-in for the ad-mediation SDK's manager builder (its source is not in the build): fill the fields, then initialize(context) creates and starts the manager.
package com.velvovik.internal.impl;

import android.content.Context;

import androidx.activity.d_2;

import com.velvovik.sdk.base.CASHandler;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

import ads.ConsentFlow;
import app.callbacks.AdsInitializer;

public class MediationInitializer {
    /** The app's CAS id. */
    public String casId;
    /** Ad types to enable: Banner 1, Interstitial 2, Rewarded 4. */
    public int initFlags;
    /** Called once initialization has finished. */
    public AdsInitializer initListener;
    /** Extra key-value settings for the SDK and its adapters. */
    public Map<String, Object> metadata = new HashMap<>();
    public ConsentFlow consentFlow;
    public Object mediationConfig;
    /** Test ads only. */
    public boolean testMode;

    public MediationInitializer(String casId) {
        this.casId = casId;
    }

    /** Creates the manager, which registers itself as CAS.manager and initializes on the SDK thread, after the context service is attached there. */
    public InitManager initialize(Context context) {
        CASHandler.post(new d_2(context.getApplicationContext(), 28));
        try {
            return new InitManager(this);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
