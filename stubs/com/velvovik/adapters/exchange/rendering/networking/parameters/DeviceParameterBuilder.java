// Stand-in for the exchange ad SDK's device request parameters (its source is not in the build): the device's user agent and system.
package com.velvovik.adapters.exchange.rendering.networking.parameters;

import android.os.Build;

import com.velvovik.adapters.exchange.rendering.utils.helpers.UserAgentHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceParameterBuilder extends ParameterBuilder {
    @Override
    protected void append(JSONObject request) throws JSONException {
        request.put("device", new JSONObject().put("ua", UserAgentHelper.userAgent).put("os", "android").put("osv", Build.VERSION.RELEASE));
    }
}
