package ui.state;

/** The owner an OwnerCallback keeps; nothing is called on it there. */
public interface CallbackOwner {
}
