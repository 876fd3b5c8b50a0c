// Stand-in for a timeout counted in a time unit on a scheduler (its source is not in the build).
package pool;

import java.util.concurrent.TimeUnit;

import scheduling.Schedule;

public class Timeout {
    private final Schedule schedule;
    private final TimeUnit unit;

    public Timeout(Schedule schedule, TimeUnit unit) {
        this.schedule = schedule;
        this.unit = unit;
    }
}
