// Stand-in for the exchange ad SDK's render callback of a banner's bid (its source is not in the build): hands the processed markup to the banner view.
package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;

import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;

public class RenderCallback {
    private final BannerView view;

    public RenderCallback(BannerView view, BidResponse response, Context context, int kind) {
        this.view = view;
    }

    public void onRendered(String markup) {
        view.render(markup);
    }

    public void onError(String message) {
        view.fail(message);
    }
}
