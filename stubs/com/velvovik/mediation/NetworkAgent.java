// Stand-in for the ad-mediation SDK's banner agent, which holds its ad's view (its source is not in the build).
package com.velvovik.mediation;

import android.view.View;

import com.velvovik.internal.mediation.AgentNetworkInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkAgent extends AdAgent {
    /** The SDK reloads the banner on its refresh interval. */
    public boolean refreshable = true;
    public final AtomicBoolean refreshPaused = new AtomicBoolean(false);
    /** 2: refreshed when hidden rather than by the refresh loop. */
    public int sizeId;

    public NetworkAgent(String identifier, AgentNetworkInfo networkInfo) {
        super(identifier, networkInfo);
        setAdType(ads.AdType.Banner);
    }

    /** The ad's view, once loaded. */
    public View getView() {
        return null;
    }

    /** Holds the refresh loop while the ad's full-screen content is open. */
    public void setRefreshTimerPause(boolean paused) {
        refreshPaused.set(paused);
    }

    public void pause() {
    }

    public void impressionComplete() {
    }
}
