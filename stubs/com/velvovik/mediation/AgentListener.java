// Stand-in for the ad-mediation SDK's listener of an agent's shown content (its source is not in the build); AdContent implements it.
package com.velvovik.mediation;

public interface AgentListener {
    default void onAdClosed(AdAgent agent) {
    }

    default void onAdShowFailed(AdAgent agent, Throwable error) {
    }

    /** The network refreshed a banner by itself. */
    default void onAdRefreshed(AdAgent agent) {
    }

    /** A banner's ad has ended. */
    default void onAdEnded(AdAgent agent) {
    }
}
