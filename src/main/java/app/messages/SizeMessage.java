package app.messages;

/** Message with a width and a height. */
public final class SizeMessage extends
        com.google.protobuf.GeneratedMessageLite<SizeMessage, SizeMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int width_;
    private int height_;

    public SizeMessage() {
    }

    void clearWidth() { width_ = 0; }
    void clearHeight() { height_ = 0; }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SizeMessage();
            case NEW_BUILDER:
                return new SizeMessageBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] { "width_", "height_" };
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0004\u0002\u0004";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(defaultInstance, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<SizeMessage> parser = SizeMessage.parser;
                if (parser == null) {
                    synchronized (SizeMessage.class) {
                        parser = SizeMessage.parser;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            SizeMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final SizeMessage defaultInstance;
    public static volatile com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<SizeMessage> parser;

    static {
        defaultInstance = new SizeMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SizeMessage.class, defaultInstance);
    }
}
