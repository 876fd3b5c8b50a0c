package listeners;

/** A component's callbacks as ui.state.ComponentHolder keeps them; nothing is called on them there. */
public interface CallbackSet {
}
