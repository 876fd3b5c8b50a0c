// Stand-in for the Unity Ads SDK's bidding signals (the Unity Ads SDK is not served here).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
