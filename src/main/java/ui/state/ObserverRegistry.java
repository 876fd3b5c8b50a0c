package ui.state;

import androidx.lifecycle.LifecycleOwner;

import host.Host;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import observers.LifecycleCallback;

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
     * owner maps to a null set, and Unit.INSTANCE for a new owner. All of this runs under the
     * lock.
     */
    public final Object addObserver(LifecycleOwner owner, Releasable observer) {
        Object lock = this.lock;
        synchronized (lock) {
            if (this.observersByOwner.containsKey(owner)) {
                Set set = (Set) this.observersByOwner.get(owner);
                if (set != null) {
                    return set.add(observer);
                }
                return null;
            } else {
                this.observersByOwner.put(owner, SetsKt.mutableSetOf(new Releasable[]{observer}));
                // The shared lifecycle observer is registered the first time this owner is seen.
                owner.getLifecycle().addObserver(this.lifecycleObserver);
                return Unit.INSTANCE;
            }
        }
    }
}
