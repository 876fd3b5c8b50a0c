package render;

/** A component's part as ui.state.ComponentHolder keeps it; nothing is called on it there. */
public interface PrimaryRenderer {
}
