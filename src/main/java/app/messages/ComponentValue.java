package app.messages;

/** A component value as ComponentHolder keeps it; nothing is read from it there. */
public interface ComponentValue {
}
