// Stand-in for a holder of a pending future, merged into the SDK's task class (its source is not in the build).
package player;

public class ResultHolder {
    public Object future;
}
