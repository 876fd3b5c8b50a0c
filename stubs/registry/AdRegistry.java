// Stand-in for the ad SDK's registry of loaded ads by key (its source is not in the build).
package registry;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public final Map<String, Object> ads = new HashMap<>();
}
