package viewcompat;

import java.util.WeakHashMap;

/** The view helpers' weakly held views; StringIdRegistry reads it so the helpers are set up first. */
public final class ViewRegistry {
    /**
     * Weak keys let a view leave the map once nothing else holds it.
     */
    public static final WeakHashMap views = new WeakHashMap();
}
