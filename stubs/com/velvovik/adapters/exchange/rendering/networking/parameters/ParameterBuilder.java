// Stand-in for the exchange ad SDK's request parameter builder (its source is not in the build): each adds its part to the bid request.
package com.velvovik.adapters.exchange.rendering.networking.parameters;

import com.velvovik.adapters.exchange.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParameterBuilder {
    public void appendParameters(RequestInput input) {
        if (input == null) return;
        try {
            JSONObject request = input.bidRequest.getJsonObject();
            append(request);
            input.bidRequest.setJsonObject(request);
        } catch (JSONException e) {
            LogUtil.error(getClass().getSimpleName(), "Failed to add parameters: " + e);
        }
    }

    protected abstract void append(JSONObject request) throws JSONException;
}
