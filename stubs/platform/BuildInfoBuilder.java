// Stand-in for Crashlytics' development platform info (Firebase Crashlytics is not served here).
package platform;

public class BuildInfoBuilder {
    /** The provider that detected the platform. */
    public Object owner;
    public String platformName;
    public String platformVersion;
}
