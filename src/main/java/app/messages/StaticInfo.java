package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/** Static device info: a message with no fields of its own. */
public final class StaticInfo extends GeneratedMessageLite<StaticInfo, StaticInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /** StaticInfo's builder; with no fields it only builds empty messages. */
    public static final class Builder extends GeneratedMessageLite.Builder<StaticInfo, Builder> {
        public Builder() { super(defaultInstance); }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StaticInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u0000", new Object[] {  });
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                DefaultInstanceBasedParser<StaticInfo> p = parser;
                if (p == null) {
                    synchronized (StaticInfo.class) {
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

    public static final StaticInfo defaultInstance;
    public static volatile DefaultInstanceBasedParser<StaticInfo> parser;

    static {
        defaultInstance = new StaticInfo();
        registerDefaultInstance(StaticInfo.class, defaultInstance);
    }
}
