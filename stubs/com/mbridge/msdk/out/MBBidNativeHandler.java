// Stand-in for the Mintegral SDK's bid native loader; not served here. A load from a bid token answers on the main thread with one plain campaign for the unit.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.MBridgeSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBBidNativeHandler {
    private final String unitId;
    private NativeListener.NativeAdListener listener;
    private String creativeId;

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        unitId = (String) properties.get("unit_id");
    }

    public void setAdListener(NativeListener.NativeAdListener listener) { this.listener = listener; }

    public void bidLoad(String token) {
        MBridgeSDK.post(() -> {
            NativeListener.NativeAdListener listener = this.listener;
            if (listener == null) return;
            String error = MBridgeSDK.loadError(unitId, token);
            if (error != null) {
                listener.onAdLoadError(error);
                return;
            }
            creativeId = token;
            listener.onAdLoaded(Collections.singletonList(new Campaign(unitId)), 0);
        });
    }

    public String getCreativeIdWithUnitId() { return creativeId; }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
    }

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
    }

    public void bidRelease() {
        creativeId = null;
    }
}
