// Stand-in for Kotlin's writable property delegate (ReadWriteProperty), in the shape the code names: setValue is called when the property is set.
package delegate;

import reflection.PropertyReference;

public interface WritableDelegate {
    void setValue(Object thisRef, PropertyReference property, Object value);
}
