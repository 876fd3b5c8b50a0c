// Stand-in for the ad-mediation SDK's public settings interface (its source is not in the build).
package v1;

public interface SettingsProvider {
}
