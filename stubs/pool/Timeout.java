// Stand-in for a timeout counted in a time unit on a scheduler (its source is not in the build).
package pool;

import java.util.concurrent.TimeUnit;

import scheduling.Schedule;

public class Timeout {
    public Timeout(Schedule schedule, TimeUnit unit) {
    }
}
