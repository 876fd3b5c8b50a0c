// Stand-in for the Mintegral SDK's banner view; not served here. A load from a bid token answers on the main thread with a plain box naming the unit, and shows the view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.MBridgeSDK;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids;
    private BannerAdListener listener;
    private String creativeId;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    public void loadFromBid(String token) {
        MBridgeSDK.post(() -> {
            BannerAdListener listener = this.listener;
            if (listener == null) return;
            String error = MBridgeSDK.loadError(ids.unitId, token);
            if (error != null) {
                listener.onLoadFailed(ids, error);
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Mintegral banner " + ids.unitId);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.rgb(0xc8, 0xe6, 0xff));
            removeAllViews();
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            creativeId = token;
            setVisibility(VISIBLE);
            listener.onLoadSuccessed(ids);
        });
    }

    public String getCreativeIdWithUnitId() { return creativeId; }

    public void release() {
        listener = null;
        removeAllViews();
    }
}
