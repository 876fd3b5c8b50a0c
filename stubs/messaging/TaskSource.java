// Stand-in for a computation that completes a Firebase task (its source is not in the build).
package messaging;

public interface TaskSource {
    Object compute() throws Exception;
}
