// Stand-in for the exchange ad SDK's OpenRTB bid request (its source is not in the build), kept as JSON text so that it copies by serialization.
package com.velvovik.adapters.exchange.rendering.models.openrtb;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class BidRequest implements Serializable {
    private String json = "{}";

    public JSONObject getJsonObject() throws JSONException {
        return new JSONObject(json);
    }

    public void setJsonObject(JSONObject request) {
        json = request.toString();
    }
}
