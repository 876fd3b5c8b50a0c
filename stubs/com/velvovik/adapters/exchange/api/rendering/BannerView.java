// Stand-in for the exchange ad SDK's banner view (its source is not in the build): a rendered bid shows as a plain box naming the markup's placement, and the listener hears of it.
package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvovik.adapters.exchange.configuration.AdUnitConfig;

import org.json.JSONObject;

public class BannerView extends FrameLayout {
    /** Hears whether the banner's bid rendered. */
    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(String message, int code);
    }

    public AdUnitConfig configuration;
    public Listener listener;

    public BannerView(Context context) {
        super(context);
    }

    /** Shows the winning bid's markup. */
    public void render(String markup) {
        TextView text = new TextView(getContext());
        try {
            text.setText("Exchange banner " + new JSONObject(markup).getString("placement"));
        } catch (Exception e) {
            text.setText(markup);
        }
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(0xd7, 0xf5, 0xd0));
        removeAllViews();
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdLoaded();
    }

    public void fail(String message) {
        if (listener != null) listener.onAdFailedToLoad(message, 3);
    }
}
