// Stand-in for the holder handed to the shared bridge (its source is not in the build).
package holder;

public interface Holder {
}
