// Stand-in for the ad-mediation SDK's ad content an app supplies itself (its source is not in the build).
package loading;

public interface LoadedAd {
}
