// Stand-in for the Mintegral SDK's native campaign (the ad's assets); not served here.
package com.mbridge.msdk.out;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class Campaign {
    public String appName;
    public String appDesc;
    public String adCall;
    public double rating;
    public int numberRating;
    public Drawable iconDrawable;
    public String iconUrl;
    public Drawable bigDrawable;
    public String imageUrl;
    public String packageName;

    /** A plain campaign for the unit: its texts name the unit, its images are solid. */
    public Campaign(String unitId) {
        appName = "Mintegral native " + unitId;
        appDesc = "A native ad of unit " + unitId;
        adCall = "Install";
        rating = 4.5;
        iconDrawable = new ColorDrawable(Color.rgb(0x1b, 0x74, 0xe4));
        bigDrawable = new ColorDrawable(Color.LTGRAY);
    }
}
