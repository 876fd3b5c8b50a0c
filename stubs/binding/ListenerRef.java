// Stand-in for a layout view binding's listener reference, merged into CrashlyticsTask (its source is not in the build).
package binding;

public class ListenerRef {
}
