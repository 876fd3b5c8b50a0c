// Stand-in for the Firebase Remote Config component: hands out the default RemoteConfig instance.
package remoteconfig;

public class RemoteConfigProvider {
    private final android.content.Context context;
    private RemoteConfig defaultConfig;

    public RemoteConfigProvider(android.content.Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig(new configfetch.ConfigFetcher(context));
        }
        return defaultConfig;
    }
}
