// Stand-in for the exchange ad SDK's creative loader (its source is not in the build): state 3 loaded, 4 failed.
package com.velvovik.adapters.exchange.rendering.loading;

import com.velvovik.adapters.exchange.api.exceptions.AdException;

public class CreativeLoader {
    public interface Listener {
        void onError(AdException error);
    }

    public int state;
    public Listener listener;
}
