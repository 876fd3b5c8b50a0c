// Stand-in for the exchange ad SDK's view that hosts an interstitial's close icon (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.interstitial;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CloseIconHost extends FrameLayout {
    /** A custom close icon, once made; closeIconState 0 means it is still to be made. */
    public View closeIcon;
    public int closeIconState;

    public CloseIconHost(Context context) {
        super(context);
    }
}
