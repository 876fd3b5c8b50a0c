/*
 * Builder for ComponentMessage that starts from the message's default instance and changes header,
 * footer, body, caption and status through the instance's own setters. Each mutator first calls
 * copyOnWrite, so a message already returned by build is not altered by later calls.
 */
package app.messages;

/** Builder for {@link ComponentMessage}. */
public final class ComponentBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ComponentMessage, ComponentBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Seeding with the default instance gives every unset field the message's default value.
     */
    public ComponentBuilder() {
        super(ComponentMessage.defaultInstance);
    }

    /**
     * Setters return void rather than the builder, so calls cannot be chained.
     */
    public final void setHeader(com.google.protobuf.ByteString value) { copyOnWrite(); instance.setHeader(value); }
    public final void setFooter(com.google.protobuf.ByteString value) { copyOnWrite(); instance.setFooter(value); }
    public final void resetFooter() { copyOnWrite(); instance.clearFooter(); }
    public final void setBody(com.google.protobuf.ByteString value) { copyOnWrite(); instance.setBody(value); }
    public final void resetBody() { copyOnWrite(); instance.clearBody(); }
    public final void setCaption(com.google.protobuf.ByteString value) { copyOnWrite(); instance.setCaption(value); }
    public final void setStatus(ComponentMessage.ComponentStatus value) { copyOnWrite(); instance.setStatus(value); }
}
