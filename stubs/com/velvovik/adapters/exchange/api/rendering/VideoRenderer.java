// Stand-in for the exchange ad SDK's video renderer (its source is not in the build): state 2 paused, 3 playing.
package com.velvovik.adapters.exchange.api.rendering;

public class VideoRenderer {
    public interface Player {
        void pause();

        void resume();
    }

    public int state;
    public Player player;

    /** Pauses a playing video that is no longer visible enough. */
    public void updateVisibility(boolean visible) {
        if (!visible && state == 3) {
            state = 2;
            player.pause();
        }
    }
}
