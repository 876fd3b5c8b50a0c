// Stand-in for the layout library's focus coordinator, R8-merged into CrashlyticsTask (its source is not in the build).
package focus;

public class FocusCoordinator {
}
