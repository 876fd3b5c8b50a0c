// Stand-in for the exchange ad SDK's open measurement session (its source is not in the build): its media events, and the player states and impressions it is told of, in order.
package com.velvovik.adapters.exchange.rendering.session.manager;

import com.iab.omid.library.prebidorg.adsession.media.MediaEvents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdSessionManager {
    /** Null until the session has started. */
    public MediaEvents mediaEvents;
    public final List<String> events = new CopyOnWriteArrayList<>();

    /** state: 1 normal, 3 fullscreen. */
    public void trackPlayerStateChange(int state) {
        events.add("playerState " + state);
    }

    public void trackImpression() {
        events.add("impression");
    }
}
