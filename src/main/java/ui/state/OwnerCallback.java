/*
 * An EventCallback that only stores the CallbackOwner passed to its constructor.
 */
package ui.state;

import events.EventCallback;

public final class OwnerCallback implements EventCallback {
    public final CallbackOwner owner;

    public OwnerCallback(CallbackOwner owner) {
        this.owner = owner;
    }

}
