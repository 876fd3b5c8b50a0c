// Stand-in for Firebase datatransport's priority (its source is not in the build).
package priority;

public enum TransportPriority {
    DEFAULT, HIGHEST
}
