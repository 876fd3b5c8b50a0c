package events;

/** A callback for events that ui.state.OwnerCallback stands for; it declares no methods. */
public interface EventCallback {
}
