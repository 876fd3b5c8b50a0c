// Stand-in for the exchange ad SDK's in-app browser view state (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;

public class AdBrowserView {
    public boolean loaded;
    public Activity activity;
}
