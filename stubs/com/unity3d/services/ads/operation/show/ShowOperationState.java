// Stand-in for the Unity Ads SDK's show operation (the Unity Ads SDK is not served here): tells its listener of the show's start and end.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public final String placementId;
    public final UnityAds.IUnityAdsShowListener listener;

    public ShowOperationState(String placementId, UnityAds.IUnityAdsShowListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void b(ShowOperationState state, String placementId) {
        state.listener.onUnityAdsShowStart(placementId);
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        state.listener.onUnityAdsShowComplete(state.placementId, completion);
    }
}
