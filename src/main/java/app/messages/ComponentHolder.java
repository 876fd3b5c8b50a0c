package app.messages;

/** Holds a reference to a component value. */
public final class ComponentHolder {
    /**
     * Fixed at construction; a null argument is stored unchanged.
     */
    public final ComponentValue value;

    public ComponentHolder(ComponentValue value) {
        this.value = value;
    }
}
