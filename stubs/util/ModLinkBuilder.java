// Stand-in for the ad-mediation SDK's config key builder (its source is not in the build).
package util;

import com.velvovik.internal.impl.InitManager;

public final class ModLinkBuilder {
    private ModLinkBuilder() {
    }

    /** The key of a manager's stored remote config. */
    public static String configKey(InitManager manager) {
        return "cas_config_" + manager.appKey;
    }
}
