// Stand-in for the Mintegral SDK's ad choices icon; not served here. A plain solid square.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends ImageView {
    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
        setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
