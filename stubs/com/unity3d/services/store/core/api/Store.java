// Stand-in for the Unity Ads SDK's store bridge (the Unity Ads SDK is not served here): sends a billing result code and its data on to the SDK's listener.
package com.unity3d.services.store.core.api;

import java.util.function.BiConsumer;

public final class Store {
    public static volatile BiConsumer<Integer, String> listener;

    private Store() {
    }

    public static void a(Integer resultCode, String data) {
        BiConsumer<Integer, String> current = listener;
        if (current != null) current.accept(resultCode, data);
    }
}
