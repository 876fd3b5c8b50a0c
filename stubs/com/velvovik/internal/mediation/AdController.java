// Stand-in for the ad-mediation SDK's mediation group of one ad type (its source is not in the build): its waterfall and bidding units, its load state and the manager it belongs to. No network units are in the build, so it never has an ad ready.
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.RemoteConfig;
import com.velvovik.internal.content.BannerRefresher;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.AdAgent;
import com.velvovik.sdk.base.b_2;

import java.util.ArrayList;

import ads.AdType;
import holders.ActivityAdListener;
import views.BannerAdView2;

public class AdController {
    /** Units loaded one after another; position is the next one to load. */
    public static final class Waterfall {
        public final ArrayList<AdAgent> units = new ArrayList<>();
        public int position;

        public AdAgent findReadyAgent() {
            for (AdAgent agent : units) {
                if (agent.isReady()) return agent;
            }
            return null;
        }
    }

    /** Units that bid; loadJob is the running auction, if any. */
    public static final class Bidding {
        public final ArrayList<AdAgent> units = new ArrayList<>();
        public AdAgent pendingUnit;
        public b_2 loadJob = NO_JOB;

        public AdAgent findReadyBid() {
            for (AdAgent agent : units) {
                if (agent.isReady()) return agent;
            }
            return null;
        }
    }

    private static final b_2 NO_JOB = new b_2() {
        public boolean isActive() { return false; }
        public void q(android.os.Handler handler) { }
        public void cancel() { }
        public void run() { }
    };

    public final AdType adType;
    /** The banner size of a banner group, else null. */
    public final Object size;
    public RemoteConfig config;
    public float[] ecpm;
    public volatile InitManager manager;
    /** 0 idle, 3 showing (manual loading), 4 kept; finishing a show keeps 4 and resets the rest. */
    public volatile int loadState;
    /** value: a WeakReference to the activity that last showed this group's ad. */
    public final ActivityAdListener activityHolder = new ActivityAdListener(null, 26);
    public final Waterfall waterfall = new Waterfall();
    public final Bidding bidding = new Bidding();

    public AdController(AdType adType, RemoteConfig config, float[] ecpm, Object size) {
        this.adType = adType;
        this.config = config;
        this.ecpm = ecpm;
        this.size = size;
    }

    /** Takes a new remote config and the networks' average eCPM. */
    public AdController update(RemoteConfig config, float[] ecpm) {
        this.config = config;
        this.ecpm = ecpm;
        return this;
    }

    public String logTag() {
        return size != null ? adType.name() + size : adType.name();
    }

    public AdAgent findReadyAgent() {
        AdAgent agent = waterfall.findReadyAgent();
        return agent != null ? agent : bidding.findReadyBid();
    }

    /** Loads the next waterfall unit, if any is left. */
    public void continueLoading() {
        if (waterfall.position >= waterfall.units.size()) {
            if (ServiceLocator.debugMode) Log.d("CAS.AI", logTag() + ": no network units to load");
            return;
        }
        AdAgent agent = waterfall.units.get(waterfall.position++);
        agent.manager = this;
        agent.beginRequest();
    }

    public void reset() {
        loadState = 0;
        waterfall.position = 0;
        continueLoading();
    }

    /** Loads an ad for a banner view; refresher is the view's current refresh loop, if any. */
    public void load(BannerAdView2 banner, BannerRefresher refresher) {
        continueLoading();
    }

    public void onAgentError(AdAgent agent, Exception error) {
        agent.warning("Error: " + error);
    }

    public void onAgentReleased(AdAgent agent) {
        agent.manager = null;
    }
}
