// Stand-in for the ad-mediation SDK's mediation group of one ad type (its source is not in the build): its waterfall and bidding units, built from the networks of the remote configuration, its load state and the manager it belongs to. The waterfall loads the networks' agents in the configuration's order, one at a time; a failed one passes to the next. The bidding units bid together; the best bid wins and its agent loads.
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.RemoteConfig;
import com.velvovik.internal.content.BannerRefresher;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.mediation.AdAgent;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.NetworkAgent;
import com.velvovik.mediation.bidding.BidNotice;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.base.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import adcallback.AdError;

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

    /** Units that bid; pending are those whose bids of the running auction are still out. */
    public static final class Bidding {
        public final ArrayList<BiddingUnit> units = new ArrayList<>();
        public final HashSet<BiddingUnit> pending = new HashSet<>();
        /** One of pending, or null when none is. */
        public BiddingUnit pendingUnit;
        /** The units of the running (or last) auction. */
        public final ArrayList<BiddingUnit> round = new ArrayList<>();
        public b_2 loadJob = NO_JOB;

        public AdAgent findReadyBid() {
            for (BiddingUnit unit : units) {
                if (unit.agent != null && unit.agent.isReady()) return unit.agent;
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
    /** The waterfall agent being loaded, if any. */
    private AdAgent loading;
    /** The banner view waiting for this group's ad. */
    private BannerAdView2 pendingBanner;
    private boolean unitsBuilt;
    /** The units that bid since the group last started over. */
    private final HashSet<BiddingUnit> bidsDone = new HashSet<>();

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
        if (manager != null && manager.initialized && size == null) continueLoading();
        return this;
    }

    /** Creates each configured network's agent and bidding unit for this ad type, in order. */
    private void buildUnits() {
        if (unitsBuilt || manager == null || !manager.initialized) return;
        unitsBuilt = true;
        for (RemoteConfig.Network entry : config.networks) {
            MediationAdapter adapter = ServiceLocator.adapters.findAdapter(entry.network);
            if (adapter == null) continue;
            AgentNetworkInfo info = new AgentNetworkInfo(entry.network, adapter.getClass().getSimpleName());
            AdAgent agent = adapter.initAgent(adType, size);
            if (agent != null) {
                agent.networkInfo = info;
                agent.setAdType(adType);
                waterfall.units.add(agent);
            }
            BiddingUnit unit = adapter.initBidding(adType, size);
            if (unit != null) {
                unit.networkInfo = info;
                unit.manager = this;
                bidding.units.add(unit);
            }
        }
    }

    /** The floor of a bid: the best average eCPM of the group's networks. */
    public double bidFloor() {
        double floor = 0;
        for (float value : ecpm) floor = Math.max(floor, value);
        return floor;
    }

    public String logTag() {
        return size != null ? adType.name() + size : adType.name();
    }

    public AdAgent findReadyAgent() {
        AdAgent agent = waterfall.findReadyAgent();
        return agent != null ? agent : bidding.findReadyBid();
    }

    /** Starts an auction of the units that have not bid yet, then loads the next waterfall unit, if none is ready or loading. */
    public synchronized void continueLoading() {
        buildUnits();
        if (bidding.pending.isEmpty()) {
            bidding.round.clear();
            for (BiddingUnit unit : bidding.units) {
                if (unit.agent == null && bidsDone.add(unit)) bidding.round.add(unit);
            }
            bidding.pending.addAll(bidding.round);
            if (!bidding.round.isEmpty()) bidding.pendingUnit = bidding.round.get(0);
            for (BiddingUnit unit : new ArrayList<>(bidding.round)) {
                unit.requestBid(new BidRequest(ServiceLocator.appContext, size instanceof ads.AdFormat ? (ads.AdFormat) size : null, bidFloor()));
            }
        }
        if (loading != null || waterfall.findReadyAgent() != null) return;
        while (waterfall.position < waterfall.units.size()) {
            AdAgent agent = waterfall.units.get(waterfall.position++);
            if (!agent.isRequestAllowed()) continue;
            loading = agent;
            agent.manager = this;
            agent.beginRequest();
            return;
        }
        if (ServiceLocator.debugMode) Log.d("CAS.AI", logTag() + ": no network units to load");
        BannerAdView2 banner = pendingBanner;
        if (banner != null && findReadyAgent() == null && bidding.pending.isEmpty()) {
            pendingBanner = null;
            CASHandler.postUi(() -> {
                if (banner.getAdListener() != null) banner.getAdListener().onAdError(new AdError("No fill"));
            });
        }
    }

    public synchronized void onAgentLoaded(AdAgent agent) {
        if (loading == agent) loading = null;
        BannerAdView2 banner = pendingBanner;
        if (banner != null && agent instanceof NetworkAgent) {
            pendingBanner = null;
            CASHandler.postUi(() -> {
                BannerRefresher refresher = new BannerRefresher((NetworkAgent) agent, this);
                refresher.getContainer().value = new WeakReference<>(banner);
                banner.setLoadedAgent(agent, this);
                agent.onAdShown();
            });
        }
    }

    public synchronized void onAgentFailed(AdAgent agent) {
        if (loading != agent) return;
        loading = null;
        continueLoading();
    }

    /** A unit's bid is in (bidResponse) or failed; with the last one the auction ends. */
    public synchronized void onBidFinished(BiddingUnit unit) {
        if (!bidding.pending.remove(unit)) return;
        bidding.pendingUnit = bidding.pending.isEmpty() ? null : bidding.pending.iterator().next();
        if (bidding.pendingUnit != null) return;
        // The highest bid wins, the first in the configuration's order on a tie; the others lose on price.
        BiddingUnit winner = null;
        for (BiddingUnit bidder : bidding.round) {
            if (bidder.bidResponse != null && (winner == null || bidder.bidResponse.price > winner.bidResponse.price)) winner = bidder;
        }
        for (BiddingUnit bidder : bidding.round) {
            if (bidder != winner) bidder.sendNotice(new BidNotice(false, 1, bidder.bidResponse == null));
        }
        if (winner == null) {
            continueLoading();
            return;
        }
        winner.sendNotice(new BidNotice(true, 0, false));
        try {
            winner.agent = winner.createAdapter();
        } catch (Throwable e) {
            Log.w("CAS.AI", logTag() + ": no agent for the winning bid: " + e);
            continueLoading();
            return;
        }
        winner.agent.setAdType(adType);
        winner.agent.networkInfo = winner.networkInfo;
        winner.agent.manager = this;
        winner.agent.beginRequest();
    }

    public void reset() {
        loadState = 0;
        waterfall.position = 0;
        continueLoading();
    }

    /** Loads an ad for a banner view; refresher is the view's current refresh loop, if any. */
    public void load(BannerAdView2 banner, BannerRefresher refresher) {
        if (refresher != null) refresher.cancel();
        pendingBanner = banner;
        AdAgent ready = findReadyAgent();
        if (ready != null) onAgentLoaded(ready);
        else continueLoading();
    }

    public void onAgentError(AdAgent agent, Exception error) {
        agent.warning("Error: " + error);
    }

    /** A shown agent is done: its ad is dropped and the waterfall starts again from the top. */
    public synchronized void onAgentReleased(AdAgent agent) {
        agent.disposeAd();
        for (BiddingUnit unit : bidding.units) {
            if (unit.agent == agent) unit.disposeComponents();
        }
        bidsDone.clear();
        waterfall.position = 0;
    }
}
