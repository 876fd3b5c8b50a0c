// Stand-in for the exchange ad SDK's state (its source is not in the build): initialized once the network's adapter starts it.
package sdkstate;

public final class SdkState {
    public static volatile boolean initialized;

    private SdkState() {
    }
}
