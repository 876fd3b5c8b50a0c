/*
 * Builder for SizeMessage whose two methods call copyOnWrite, then zero the width or the height on
 * the builder's instance.
 */
package app.messages;

/** Builder for {@link SizeMessage}. */
public final class SizeMessageBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<SizeMessage, SizeMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public SizeMessageBuilder() {
        super(SizeMessage.defaultInstance);
    }

    /**
     * SizeMessage.clearWidth sets width_ to 0.
     */
    public final void resetWidth() { copyOnWrite(); instance.clearWidth(); }
    public final void resetHeight() { copyOnWrite(); instance.clearHeight(); }
}
