// Stand-in for the exchange ad SDK's video ad renderer (its source is not in the build): its event listener and impression timer.
package com.velvovik.adapters.exchange.rendering.video;

import java.util.Timer;

public class VideoAdRenderer {
    public interface EventListener {
        void track(VideoEvent event);
    }

    public EventListener eventListener;
    /** Runs until the impression is counted. */
    public Timer impressionTimer;
}
