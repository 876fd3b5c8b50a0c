// Stand-in for a holder of a component's owner, merged into the SDK's task class (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.sdk;

public class ComponentHolder {
    public Object owner;
}
