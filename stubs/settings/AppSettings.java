// Stand-in for Crashlytics' app settings, the answer of its settings fetch (Firebase Crashlytics is not served here).
package settings;

public class AppSettings {
}
