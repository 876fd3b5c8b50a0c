package app.messages;

/** Builder for {@link RecordMessage}. */
public final class RecordBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<RecordMessage, RecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Starts from the shared RecordMessage default instance.
     */
    public RecordBuilder() {
        super(RecordMessage.defaultInstance);
    }

    /**
     * copyOnWrite runs before anything touches instance, because instance may still be shared with
     * a message already returned by build(). Every mutator here keeps that order.
     */
    public final void setIdentifier(String identifier) { copyOnWrite(); instance.getClass(); }
    public final void resetIdentifier() { copyOnWrite(); instance.getClass(); }
    public final void setLabel(String label) { copyOnWrite(); instance.getClass(); }
    public final void setDescription(String description) { copyOnWrite(); instance.getClass(); }
    public final void setOwner(String owner) { copyOnWrite(); instance.getClass(); }
    public final void setVersion(String version) { copyOnWrite(); instance.getClass(); }
    public final void setRegion(String region) { copyOnWrite(); instance.getClass(); }
    public final void setSource(String source) { copyOnWrite(); instance.getClass(); }
    public final void setTarget(String target) { copyOnWrite(); instance.getClass(); }
    public final void setKind(String kind) { copyOnWrite(); instance.getClass(); }
    public final void setStatus(String status) { copyOnWrite(); instance.getClass(); }
    public final void setTag(String tag) { copyOnWrite(); instance.getClass(); }
    public final void setNote(String note) { copyOnWrite(); instance.getClass(); }
    public final void resetNote(String note) { copyOnWrite(); instance.getClass(); }
    public final void setExtra() { copyOnWrite(); instance.getClass(); }
    public final void resetExtra() { copyOnWrite(); instance.getClass(); }
}
