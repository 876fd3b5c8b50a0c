// Stand-in for the Mintegral SDK's bid rewarded video; not served here. It loads from a bid token on the main thread and shows in a plain activity (MBridgeActivity); closing it counts as watched to the end.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeActivity;
import com.mbridge.msdk.MBridgeSDK;

public class MBBidRewardVideoHandler {
    private final Context context;
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private String creativeId;
    private boolean ready;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }

    public void loadFromBid(String token) {
        MBridgeSDK.post(() -> {
            RewardVideoListener listener = this.listener;
            if (listener == null) return;
            String error = MBridgeSDK.loadError(ids.unitId, token);
            if (error != null) {
                listener.onVideoLoadFail(ids, error);
                return;
            }
            creativeId = token;
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isBidReady() { return ready; }

    public String getCreativeIdWithUnitId() { return creativeId; }

    public void showFromBid() {
        ready = false;
        MBridgeActivity.show(context, "Mintegral rewarded " + ids.unitId, () -> {
            if (listener != null) listener.onAdClose(ids, new RewardInfo(true));
        });
        listener.onAdShow(ids);
    }
}
