/*
 * Releases the observers an ObserverRegistry keeps for each lifecycle owner. The owner's set is
 * removed under the registry lock, and release runs on each observer after the lock is let go, so
 * release calls never run while it is held.
 */
package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

import ui.state.LifecycleEventSwitch;
import ui.state.ObserverRegistry;
import ui.state.Releasable;

/** The registry's lifecycle observer: when an owner is destroyed, its observers are released. */
public final class LifecycleCallback implements LifecycleEventObserver {
    public final ObserverRegistry registry;
    public final int kind;

    public LifecycleCallback(ObserverRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only the event that the switch table maps to 1 goes on. Every other event leaves the
        // owner's set in place.
        if (LifecycleEventSwitch.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()] != 1) {
            return;
        }
        Set<?> observers;
        synchronized (registry.lock) {
            observers = (Set<?>) registry.observersByOwner.remove(source);
        }
        if (observers != null) {
            for (Object observer : observers) ((Releasable) observer).release();
        }
    }
}
