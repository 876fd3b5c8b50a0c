// Stand-in for a holder of a current value, merged into the SDK's task class (its source is not in the build).
package util;

public class ValueHolder {
    public volatile Object value;

    public Object current() {
        return value;
    }
}
