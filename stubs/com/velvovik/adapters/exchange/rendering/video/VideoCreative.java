// Stand-in for the exchange ad SDK's video creative (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.video;

import com.velvovik.adapters.exchange.api.exceptions.AdException;

public class VideoCreative {
    /** The creative's load request. */
    public static class Request {
        public String url;
    }

    /** Told whether the creative loaded. */
    public interface Callback {
        void onLoaded();

        void onError(AdException e);
    }

    public String url;
    public final Request request = new Request();
    public final Callback callback;
    public int state;
    public int pendingState;

    public VideoCreative(Callback callback) {
        this.callback = callback;
    }

    /** Gets the creative ready to play from url. */
    public void prepare() throws AdException {
    }
}
