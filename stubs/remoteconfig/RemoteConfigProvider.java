// Stand-in for the Firebase Remote Config component: hands out the default RemoteConfig instance.
package remoteconfig;

public class RemoteConfigProvider {
    private RemoteConfig defaultConfig;

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig();
        }
        return defaultConfig;
    }
}
