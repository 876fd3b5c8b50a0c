// Stand-in for a preferences store, merged into CrashlyticsTask (its source is not in the build).
package prefs;

public class Preferences {
}
