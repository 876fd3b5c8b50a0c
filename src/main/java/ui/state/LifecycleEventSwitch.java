/*
 * Builds a table indexed by Lifecycle.Event ordinal that maps ON_DESTROY to 1 and every other
 * event to 0.
 */
package ui.state;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitch {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // If this throws NoSuchFieldError, the error is swallowed and the slot stays 0.
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
