// Stand-in for a library interface MultiCallbackAdapter implements; its method is not known here (not served here).
package checks;

public interface Marker {
}
