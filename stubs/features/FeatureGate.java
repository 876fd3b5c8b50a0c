// Stand-in for the exchange ad SDK's feature switches (its source is not in the build): a switch is on once its group and flag are in ENABLED.
package features;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FeatureGate {
    /** "group:flag" of each switch turned on. */
    public static final Set<String> ENABLED = new CopyOnWriteArraySet<>();

    private FeatureGate() {
    }

    public static boolean isEnabled(int group, int flag) {
        return ENABLED.contains(group + ":" + flag);
    }
}
