package app.messages;

/** A gateway message as MessageHolder keeps it; nothing is read from it there. */
public interface Message {
}
