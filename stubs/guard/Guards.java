// Stand-in for a null guard, merged into the SDK's task class (its source is not in the build).
package guard;

public final class Guards {
    private Guards() {
    }

    public static void check(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
