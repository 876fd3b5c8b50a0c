// Stand-in for the layout library's focus coordinator, merged into CrashlyticsTask (its source is not in the build).
package focus;

public class FocusCoordinator {
}
