// Stand-in for Firebase's value provider (its source is not in the build).
package inject;

public interface ValueProvider {
    Object get();
}
