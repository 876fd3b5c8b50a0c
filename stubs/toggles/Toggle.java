// Stand-in for a library's on/off callback (onToggle), merged into MultiCallbackAdapter (not served here).
package toggles;

public interface Toggle {
    void onToggle(boolean enabled);
}
