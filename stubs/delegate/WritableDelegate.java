// Stand-in for a writable property delegate (its source is not in the build): setValue is called when the property is set.
package delegate;

import reflection.PropertyReference;

public interface WritableDelegate {
    void setValue(Object thisRef, PropertyReference property, Object value);
}
