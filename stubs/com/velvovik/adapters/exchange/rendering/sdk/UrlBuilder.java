// Stand-in for the exchange ad SDK's request builder (its source is not in the build): the endpoint's path, the builders of the request's parameters and the input they start from.
package com.velvovik.adapters.exchange.rendering.sdk;

import com.velvovik.adapters.exchange.rendering.networking.parameters.ParameterBuilder;
import com.velvovik.adapters.exchange.rendering.networking.parameters.RequestInput;

import java.util.ArrayList;

import paths.PathBuilder;

public class UrlBuilder {
    public final PathBuilder pathBuilder;
    public final ArrayList<ParameterBuilder> parameterBuilders;
    public final RequestInput params;

    /** kind and flags select the role of the class the build merged this one into; they change nothing here. */
    public UrlBuilder(PathBuilder pathBuilder, ArrayList<ParameterBuilder> parameterBuilders, RequestInput params, int kind, int flags) {
        this.pathBuilder = pathBuilder;
        this.parameterBuilders = parameterBuilders;
        this.params = params;
    }
}
