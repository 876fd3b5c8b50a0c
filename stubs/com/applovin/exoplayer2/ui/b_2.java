// Stand-in for the player controls view of AppLovin's bundled player (the AppLovin SDK is not served here).
package com.applovin.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }

    /** Hides the controls once their timeout has passed. */
    public static void b(b_2 controls) {
        controls.setVisibility(View.GONE);
    }
}
