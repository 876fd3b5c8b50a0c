// Stand-in for the ad-mediation SDK's show helpers (its source is not in the build).
package utils;

import android.os.Handler;
import android.util.Log;

import com.velvovik.internal.content.BannerRefresher;
import com.velvovik.mediation.NetworkAgent;
import com.velvovik.sdk.base.CASHandler;

import com.velvovik.adapters.exchange.rendering.sdk.SdkNode;
import com.velvovik.adapters.exchange.rendering.video.MultiTypeListener;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.mediation.AgentNetworkInfo;
import com.velvovik.mediation.AdAgent;
import com.velvovik.sdk.base.b_2;

public final class Helpers {
    private Helpers() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, "CAS.AI", tag + message);
    }

    public static String getManagerId(InitManager manager) {
        return manager.appKey;
    }

    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Unit info of an agent that stands in for a network's ad. */
    public static AgentNetworkInfo createUnitInfo() {
        return new AgentNetworkInfo("", "");
    }

    /** Cancels each job queued in the list (a kind 2 MultiTypeListener) and empties it. */
    public static void cancelTask(MultiTypeListener queue) {
        SdkNode node = (SdkNode) queue.target;
        queue.target = null;
        while (node != null) {
            if (node.value instanceof b_2) ((b_2) node.value).cancel();
            node = (SdkNode) node.next;
        }
    }

    /** Starts a banner's refresh loop: its refresher (the agent's content listener) ticks once a second on the main thread until it stops. */
    public static void setupRefreshTimer(NetworkAgent agent) {
        if (!(agent.contentListener instanceof BannerRefresher)) return;
        BannerRefresher refresher = (BannerRefresher) agent.contentListener;
        if (refresher.isActive()) return;
        Handler handler = CASHandler.mainThread;
        refresher.q(handler);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refresher.isActive()) return;
                refresher.run();
                if (refresher.isActive()) handler.postDelayed(this, 1000L);
            }
        }, 1000L);
    }

    /** Detaches a shown agent from its content. */
    public static void releaseAgent(AdAgent agent) {
        agent.contentListener = null;
    }

    /** Detaches a banner agent whose view is gone. */
    public static void destroyAgent(AdAgent agent) {
        agent.contentListener = null;
        agent.loadListener = null;
        if (agent.manager != null) agent.manager.onAgentReleased(agent);
    }
}
