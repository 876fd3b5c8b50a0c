// Stand-in for the ad-mediation SDK's consent flow dismiss listener (its source is not in the build).
package events;

public interface ConsentDismissListener {
}
