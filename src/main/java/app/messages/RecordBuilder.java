/*
 * Builder for RecordMessage whose setters each take a String and forward it to the instance after
 * copyOnWrite. That copy means a message returned earlier by build keeps its values when the
 * builder is changed afterwards.
 */
package app.messages;

/** Builder for {@link RecordMessage}. */
public final class RecordBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<RecordMessage, RecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Seeding with the default instance makes every field start at its default value.
     */
    public RecordBuilder() {
        super(RecordMessage.defaultInstance);
    }

    /**
     * Only the identifier has a matching reset in the set/reset pairs here that delegate to a
     * clear method.
     */
    public final void setIdentifier(String identifier) { copyOnWrite(); instance.setIdentifier(identifier); }
    public final void resetIdentifier() { copyOnWrite(); instance.clearIdentifier(); }
    public final void setLabel(String label) { copyOnWrite(); instance.setLabel(label); }
    public final void setDescription(String description) { copyOnWrite(); instance.setDescription(description); }
    public final void setOwner(String owner) { copyOnWrite(); instance.setOwner(owner); }
    public final void setVersion(String version) { copyOnWrite(); instance.setVersion(version); }
    public final void setRegion(String region) { copyOnWrite(); instance.setRegion(region); }
    public final void setSource(String source) { copyOnWrite(); instance.setSource(source); }
    public final void setTarget(String target) { copyOnWrite(); instance.setTarget(target); }
    public final void setKind(String kind) { copyOnWrite(); instance.setKind(kind); }
    /**
     * Status here is a String, unlike the enum status that ComponentBuilder sets.
     */
    public final void setStatus(String status) { copyOnWrite(); instance.setStatus(status); }
    public final void setTag(String tag) { copyOnWrite(); instance.setTag(tag); }
    public final void setNote(String note) { copyOnWrite(); instance.setNote(note); }
    public final void resetNote(String note) { copyOnWrite(); instance.setNote(note); }
    public final void setExtra() { copyOnWrite(); instance.getClass(); }
    public final void resetExtra() { copyOnWrite(); instance.getClass(); }
}
