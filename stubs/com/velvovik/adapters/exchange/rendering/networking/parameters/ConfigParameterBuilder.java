// Stand-in for the exchange ad SDK's configuration request parameters (its source is not in the build): kind 0 adds the ad unit's full-screen settings to its impression, kind 1 its rewarded flag; with no ad unit, the app's package.
package com.velvovik.adapters.exchange.rendering.networking.parameters;

import android.content.Context;

import com.velvovik.adapters.exchange.configuration.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParameterBuilder extends ParameterBuilder {
    private final AdUnitConfig config;
    private final int kind;

    public ConfigParameterBuilder(AdUnitConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    public ConfigParameterBuilder() {
        this(null, -1);
    }

    @Override
    protected void append(JSONObject request) throws JSONException {
        if (config == null) {
            Context context = com.bumptech.glide.c_2.j();
            if (context != null) request.put("app", new JSONObject().put("bundle", context.getPackageName()));
            return;
        }
        JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
        JSONObject ext = imp.optJSONObject("ext");
        if (ext == null) imp.put("ext", ext = new JSONObject());
        if (kind == 0 && imp.has("instl")) {
            ext.put("skipdelay", config.skipDelay).put("closedelay", config.closeDelay).put("muted", config.muted);
        } else if (kind == 1 && config.rewarded) {
            ext.put("rewarded", 1);
        }
    }
}
