package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/** One record of a profile: string fields 1 to 12. */
public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private String identifier_ = "";
    private String label_ = "";
    private String description_ = "";
    private String owner_ = "";
    private String version_ = "";
    private String region_ = "";
    private String source_ = "";
    private String target_ = "";
    private String kind_ = "";
    private String status_ = "";
    private String tag_ = "";
    private String note_ = "";

    void setIdentifier(String value) { identifier_ = value; }
    void setLabel(String value) { label_ = value; }
    void setDescription(String value) { description_ = value; }
    void setOwner(String value) { owner_ = value; }
    void setVersion(String value) { version_ = value; }
    void setRegion(String value) { region_ = value; }
    void setSource(String value) { source_ = value; }
    void setTarget(String value) { target_ = value; }
    void setKind(String value) { kind_ = value; }
    void setStatus(String value) { status_ = value; }
    void setTag(String value) { tag_ = value; }
    void setNote(String value) { note_ = value; }
    void clearIdentifier() { identifier_ = ""; }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case NEW_BUILDER:
                return new RecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0208\n\u0208\u000b\u0208\u000c\u0208", new Object[] { "identifier_", "label_", "description_", "owner_", "version_", "region_", "source_", "target_", "kind_", "status_", "tag_", "note_" });
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                DefaultInstanceBasedParser<RecordMessage> p = parser;
                if (p == null) {
                    synchronized (RecordMessage.class) {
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

    public static final RecordMessage defaultInstance;
    public static volatile DefaultInstanceBasedParser<RecordMessage> parser;

    static {
        defaultInstance = new RecordMessage();
        registerDefaultInstance(RecordMessage.class, defaultInstance);
    }
}
