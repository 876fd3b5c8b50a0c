package app.media.dispatch;

import shape.Shape;

/** A data entity without parts of its own here. */
public abstract class Entity implements Shape {
    public Integer cachedHash;

    /** Its class's hash, cached; subclasses with parts hash those instead. */
    @Override
    public int computeHash() {
        // Not synchronized: concurrent first calls each compute and store the same class hash.
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h = getClass().hashCode();
        cachedHash = h;
        return h;
    }
}
