package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/** A component: four byte fields (1 to 4) and a status (5). */
public final class ComponentMessage extends GeneratedMessageLite<ComponentMessage, ComponentBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    /** The status values; each is stored as its ordinal. */
    public enum ComponentStatus { UNSPECIFIED }

    private ByteString header_ = ByteString.EMPTY;
    private ByteString footer_ = ByteString.EMPTY;
    private ByteString body_ = ByteString.EMPTY;
    private ByteString caption_ = ByteString.EMPTY;
    private int status_;

    void setHeader(ByteString value) { header_ = value; }
    void setFooter(ByteString value) { footer_ = value; }
    void setBody(ByteString value) { body_ = value; }
    void setCaption(ByteString value) { caption_ = value; }
    void setStatus(ComponentStatus value) { status_ = value.ordinal(); }
    void clearFooter() { footer_ = ByteString.EMPTY; }
    void clearBody() { body_ = ByteString.EMPTY; }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ComponentMessage();
            case NEW_BUILDER:
                return new ComponentBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n\u0004\n\u0005\u000c", new Object[] { "header_", "footer_", "body_", "caption_", "status_" });
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                DefaultInstanceBasedParser<ComponentMessage> p = parser;
                if (p == null) {
                    synchronized (ComponentMessage.class) {
                        if (parser == null) parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        p = parser;
                    }
                }
                return p;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final ComponentMessage defaultInstance;
    public static volatile DefaultInstanceBasedParser<ComponentMessage> parser;

    static {
        defaultInstance = new ComponentMessage();
        registerDefaultInstance(ComponentMessage.class, defaultInstance);
    }
}
