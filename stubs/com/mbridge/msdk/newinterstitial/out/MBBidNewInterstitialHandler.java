// Stand-in for the Mintegral SDK's bid interstitial; not served here. It loads from a bid token on the main thread and shows in a plain activity (MBridgeActivity).
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeActivity;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler {
    private final Context context;
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private String creativeId;
    private boolean ready;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.context = context;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }

    public void loadFromBid(String token) {
        MBridgeSDK.post(() -> {
            NewInterstitialListener listener = this.listener;
            if (listener == null) return;
            String error = MBridgeSDK.loadError(ids.unitId, token);
            if (error != null) {
                listener.onResourceLoadFail(ids, error);
                return;
            }
            creativeId = token;
            ready = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isBidReady() { return ready; }

    public String getCreativeIdWithUnitId() { return creativeId; }

    public void showFromBid() {
        ready = false;
        MBridgeActivity.show(context, "Mintegral interstitial " + ids.unitId, () -> {
            if (listener != null) listener.onAdClose(ids, new RewardInfo(false));
        });
        listener.onAdShow(ids);
    }
}
