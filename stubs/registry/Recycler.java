// Stand-in for a recycler of request objects, merged into the SDK's task class (its source is not in the build).
package registry;

public class Recycler {
    public static final Recycler DEFAULT = new Recycler();

    public void recycle(Object value) {
    }
}
