package app.messages;

/** Holds a reference to a message. */
public final class MessageHolder {
    /**
     * Fixed at construction; a null argument is stored unchanged.
     */
    public final Message message;

    public MessageHolder(Message message) {
        this.message = message;
    }
}
