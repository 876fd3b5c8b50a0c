// Stand-in for the shared task scheduler (its source is not in the build).
package scheduling;

public final class Schedule {
    public static final Schedule INSTANCE = new Schedule();

    private Schedule() {
    }
}
