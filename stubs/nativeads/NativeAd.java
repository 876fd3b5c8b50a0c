// Stand-in for the ad SDK's native ad (its source is not in the build).
package nativeads;

public interface NativeAd {
}
