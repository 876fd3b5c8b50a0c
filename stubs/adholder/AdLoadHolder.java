// Stand-in for the ad SDK's pending load: the registry, the key holder and the ad being loaded (its source is not in the build).
package adholder;

public class AdLoadHolder {
    public final Object registry;
    public final Object keyHolder;
    public final Object ad;

    public AdLoadHolder(Object registry, Object keyHolder, Object ad) {
        this.registry = registry;
        this.keyHolder = keyHolder;
        this.ad = ad;
    }
}
