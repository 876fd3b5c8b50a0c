// Stand-in for the exchange ad SDK's endpoint path builder (its source is not in the build).
package paths;

public abstract class PathBuilder {
    public abstract String buildPath(String path);
}
