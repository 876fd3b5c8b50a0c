// Stand-in for the exchange ad SDK's ad model (its source is not in the build): its view and the events tracked for it.
package com.velvovik.adapters.exchange.rendering.models;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AdModel {
    public static class EventTracker {
        public final List<AdEvent> tracked = new CopyOnWriteArrayList<>();

        public void track(AdEvent event) {
            tracked.add(event);
        }
    }

    public final EventTracker eventTracker = new EventTracker();
    public View view;
}
