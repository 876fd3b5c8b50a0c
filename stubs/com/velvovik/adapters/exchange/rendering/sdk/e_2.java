// Stand-in for the exchange SDK's manager registry (its source is not in the build): a.a is the browser manager.
package com.velvovik.adapters.exchange.rendering.sdk;

import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a_2;

public class e_2 {
    public static final Holder a = new Holder();

    public static class Holder {
        public final Object a = new a_2();
    }
}
