// Stand-in for the exchange ad SDK's error of an unsupported ad format (its source is not in the build).
package core;

public class NotSupportedError extends UnsupportedOperationException {
}
