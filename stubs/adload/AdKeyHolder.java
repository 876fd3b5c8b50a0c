// Stand-in for the ad SDK's holder of an ad's registry key (its source is not in the build).
package adload;

public class AdKeyHolder {
    public final String key;

    public AdKeyHolder(String key) {
        this.key = key;
    }
}
