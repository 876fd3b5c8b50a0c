// Stand-in for the exchange ad SDK's in-app browser controls (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;
import android.view.View;

public class BrowserControls {
    public static class EventsListener {
        public Activity activity;
    }

    public EventsListener browserControlsEventsListener;
    public View backButton;
    public View forwardButton;
}
