// Stand-in for the exchange ad SDK's basic request parameters (its source is not in the build): the request's id and the ad unit's impression, with its floor and format.
package com.velvovik.adapters.exchange.rendering.networking.parameters;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.velvovik.adapters.exchange.AdSize;
import com.velvovik.adapters.exchange.api.data.AdFormat;
import com.velvovik.adapters.exchange.configuration.AdUnitConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class BasicParameterBuilder extends ParameterBuilder {
    private final AdUnitConfig config;
    private final Resources resources;
    private final boolean browserAvailable;

    public BasicParameterBuilder(AdUnitConfig config, Resources resources, boolean browserAvailable) {
        this.config = config;
        this.resources = resources;
        this.browserAvailable = browserAvailable;
    }

    @Override
    protected void append(JSONObject request) throws JSONException {
        request.put("id", UUID.randomUUID().toString());
        JSONObject imp = new JSONObject().put("id", "1").put("tagid", config.configId)
                .put("bidfloor", config.bidFloor).put("bidfloorcur", "USD").put("clickbrowser", browserAvailable ? 0 : 1);
        JSONArray formats = new JSONArray();
        if (config.adFormats.contains(AdFormat.BANNER) && config.sizeInfo != null) {
            for (AdSize size : (java.util.List<AdSize>) config.sizeInfo.d) formats.put(new JSONObject().put("w", size.width).put("h", size.height));
        }
        if (!config.adFormats.contains(AdFormat.BANNER)) {
            // A full-screen ad fills the screen.
            imp.put("instl", 1);
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                formats.put(new JSONObject().put("w", Math.round(metrics.widthPixels / metrics.density))
                        .put("h", Math.round(metrics.heightPixels / metrics.density)));
            }
        }
        if (config.adFormats.contains(AdFormat.VAST)) imp.put("video", new JSONObject().put("mimes", new JSONArray().put("video/mp4")));
        else imp.put("banner", new JSONObject().put("format", formats));
        request.put("imp", new JSONArray().put(imp));
    }
}
