// Stand-in for the Unity Ads SDK's show types (the Unity Ads SDK is not served here).
package com.unity3d.ads;

public final class UnityAds {
    /**
     * No constants in this stub, unlike Unity Ads, which has SKIPPED and COMPLETED.
     */
    public enum UnityAdsShowCompletionState { }

    public interface IUnityAdsShowListener {
        void onUnityAdsShowStart(String placementId);

        void onUnityAdsShowComplete(String placementId, UnityAdsShowCompletionState state);
    }

    private UnityAds() {
    }
}
