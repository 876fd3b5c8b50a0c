// Stand-in for the exchange ad SDK's full-screen agent (its source is not in the build): it loads the winning bid's markup at once and shows it over the activity as plain text until the user closes it; a rewarded one completes on close.
package com.velvovik.adapters.exchange.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovik.adapters.exchange.configuration.AdUnitConfig;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.mediation.AdAgent;

public class ExchangeFullscreenAd extends AdAgent {
    private final BidResponse bid;
    private final AdUnitConfig config;

    public ExchangeFullscreenAd(String placementId, BidResponse bid, AdUnitConfig config) {
        super(placementId);
        this.bid = bid;
        this.config = config;
    }

    @Override
    public void onRequestMainThread() {
        if (bid.getWinningBid() == null || bid.getWinningBid().adm == null) onAdFailedToLoad("No bid", 3);
        else onAdLoaded();
    }

    @Override
    public void showAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Exchange ad " + bid.getWinningBid().adm);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            if (config != null && config.rewarded) onAdCompleted();
            onAdClosed();
        });
        root.addView(text);
        root.addView(close);
        dialog.setContentView(root);
        dialog.show();
        onAdShown();
    }
}
