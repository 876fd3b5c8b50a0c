// Stand-in for the exchange ad SDK's in-app browser URL handler (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.utils.url;

public interface UrlHandler {
    void handleUrl(String url);

    void closeBrowser();
}
