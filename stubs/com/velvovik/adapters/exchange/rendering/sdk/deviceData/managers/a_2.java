// Stand-in for the exchange SDK's browser manager (its source is not in the build): d is its log tag.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers;

public class a_2 {
    public final String d = "a_2";
}
