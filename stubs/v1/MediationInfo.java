// Stand-in for the ad-mediation SDK's mediation info of an ad unit (its source is not in the build).
package v1;

public interface MediationInfo {
}
