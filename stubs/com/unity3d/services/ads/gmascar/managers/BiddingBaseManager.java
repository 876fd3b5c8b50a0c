// Stand-in for the Unity Ads SDK's bidding signals manager (the Unity Ads SDK is not served here): hands the collected signals, or the failure, to its listener.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public interface Listener {
        void onSignals(BiddingSignals signals);

        void onSignalsFailure(String message);
    }

    public Listener listener;

    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
        if (manager.listener != null) manager.listener.onSignals(signals);
    }

    public static void b(BiddingBaseManager manager, String message) {
        if (manager.listener != null) manager.listener.onSignalsFailure(message);
    }
}
