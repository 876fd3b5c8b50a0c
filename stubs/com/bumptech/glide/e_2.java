// Stand-in for the ad-mediation SDK's network names, placed under Glide's package by the build (its source is not in the build).
package com.bumptech.glide;

import java.util.Arrays;
import java.util.List;

public final class e_2 {
    private e_2() {
    }

    /** The networks the SDK mediates. */
    public static List<String> X() {
        return Arrays.asList("AdMob", "Vungle", "Kidoz", "Chartboost", "Unity", "AppLovin", "SuperAwesome",
                "Facebook", "InMobi", "myTarget", "PSVTarget", "IronSource", "Yandex", "DTExchange", "Mintegral",
                "Pangle", "HyprMX", "Smaato", "StartIO", "Bigo", "Madex", "LoopMe", "Ogury", "CASExchange");
    }

    /** The name a network is shown under. */
    public static String m(String network) {
        return network;
    }
}
