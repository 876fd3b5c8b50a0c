// Stand-in for the exchange ad SDK's creative file loading listener (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.loading;

public interface LoadingListener {
    /** The creative's file is ready at url. */
    void handleUrl(String url);

    void onPreloadFailed(String message);
}
