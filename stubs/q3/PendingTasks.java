// Stand-in for a Firebase internal holder of pending task completion sources.
package q3;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;

public class PendingTasks {
    public final Object lock = new Object();
    public final ArrayDeque<TaskCompletionSource<?>> sources = new ArrayDeque<>();
}
