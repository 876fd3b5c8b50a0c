// Stand-in for the exchange ad SDK's user request parameters (its source is not in the build): the user's id, and their data unless its use is restricted.
package com.velvovik.adapters.exchange.rendering.networking.parameters;

import com.velvovik.adapters.exchange.UserParams;
import com.velvovik.adapters.exchange.rendering.utils.helpers.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserParameterBuilder extends ParameterBuilder {
    @Override
    protected void append(JSONObject request) throws JSONException {
        JSONObject user = new JSONObject();
        if (UserParams.userId != null) user.put("id", UserParams.userId);
        if (Utils.userData != null && !Utils.isRestricted) user.put("data", Utils.userData);
        if (user.length() > 0) request.put("user", user);
    }
}
