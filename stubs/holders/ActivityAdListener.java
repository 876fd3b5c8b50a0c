// Stand-in for the ad-mediation SDK's merged small class; kind 26 is a mutable holder of one value (its source is not in the build).
package holders;

public class ActivityAdListener {
    public volatile Object value;

    public ActivityAdListener(Object value, int kind) {
        this.value = value;
    }
}
