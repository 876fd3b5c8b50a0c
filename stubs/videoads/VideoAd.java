// Stand-in for the ad SDK's video ad (its source is not in the build).
package videoads;

public interface VideoAd {
}
