// Stand-in for the ad-mediation SDK's show helpers (its source is not in the build).
package utils;

import android.util.Log;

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
