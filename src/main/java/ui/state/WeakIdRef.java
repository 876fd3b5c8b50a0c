/*
 * Pairs an int id with a WeakReference, both fixed at construction.
 */
package ui.state;

import java.lang.ref.WeakReference;

public final class WeakIdRef {
    public final WeakReference ref;

    public final int id;

    public WeakIdRef(int id, WeakReference ref) {
        this.ref = ref;
        this.id = id;
    }
}
