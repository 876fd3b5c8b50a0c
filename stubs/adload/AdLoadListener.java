// Stand-in for the ad SDK's load listener (its source is not in the build).
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
