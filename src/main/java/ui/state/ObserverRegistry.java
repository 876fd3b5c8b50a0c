package ui.state;

import androidx.lifecycle.LifecycleOwner;

import base.NoValue;
import host.Host;
import observers.LifecycleCallback;
import sets.SetFactory;

import java.util.HashMap;
import java.util.Set;

public final class ObserverRegistry {
    public final Host owner;

    public final HashMap observersByOwner;

    public final Object lock;

    public final LifecycleCallback lifecycleObserver;

    public ObserverRegistry(Host owner) {
        this.owner = owner;
        this.observersByOwner = new HashMap<>();
        this.lock = new Object();
        this.lifecycleObserver = new LifecycleCallback(this, 1);
    }

    /**
     * Returns a Boolean from Set.add when the owner is already known. It returns null if that
     * owner maps to a null set, and NoValue.INSTANCE for a new owner. All of this runs under the
     * lock.
     */
    public final Object addObserver(LifecycleOwner owner, RegistryObserver observer) {
        Object lock = this.lock;
        synchronized (lock) {
            if (this.observersByOwner.containsKey(owner)) {
                Set set = (Set) this.observersByOwner.get(owner);
                if (set != null) {
                    return set.add(observer);
                }
                return null;
            } else {
                this.observersByOwner.put(owner, SetFactory.mutableSetOf(new RegistryObserver[]{observer}));
                // The shared lifecycle observer is registered the first time this owner is seen.
                owner.getLifecycle().a(this.lifecycleObserver);
                return NoValue.INSTANCE;
            }
        }
    }
}
