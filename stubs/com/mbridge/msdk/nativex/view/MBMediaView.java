// Stand-in for the Mintegral SDK's native media view; not served here. It shows the campaign's big image.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context) {
        super(context);
    }

    public void setVideoSoundOnOff(boolean on) {
    }

    public void setNativeAd(Campaign campaign) {
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(campaign.bigDrawable);
        removeAllViews();
        addView(image);
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
    }

    public void destory() {
        removeAllViews();
    }
}
