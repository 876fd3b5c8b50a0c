package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

/** Dynamic device profile: repeated records (1), strings, two ints and a comment. */
public final class ProfileMessage extends GeneratedMessageLite<ProfileMessage, ProfileBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Internal.ProtobufList<RecordMessage> profileItems_ = emptyProtobufList();
    private String title_ = "";
    private String subtitle_ = "";
    private String nickname_ = "";
    private String locale_ = "";
    private String timezone_ = "";
    private String country_ = "";
    private String email_ = "";
    private int priority_;
    private int level_;
    private String comment_ = "";

    List<RecordMessage> getProfileItemsList() { return profileItems_; }
    void addProfileItems(RecordMessage value) { ensureProfileItemsIsMutable(); profileItems_.add(value); }
    void addAllProfileItems(Iterable<? extends RecordMessage> values) { ensureProfileItemsIsMutable(); addAll(values, profileItems_); }
    void clearProfileItems() { profileItems_ = emptyProtobufList(); }

    private void ensureProfileItemsIsMutable() {
        if (!profileItems_.isModifiable()) profileItems_ = mutableCopy(profileItems_);
    }

    void setTitle(String value) { title_ = value; }
    void setSubtitle(String value) { subtitle_ = value; }
    void setNickname(String value) { nickname_ = value; }
    void setLocale(String value) { locale_ = value; }
    void setTimezone(String value) { timezone_ = value; }
    void setCountry(String value) { country_ = value; }
    void setEmail(String value) { email_ = value; }
    void setComment(String value) { comment_ = value; }
    void setPriority(int value) { priority_ = value; }
    void setLevel(int value) { level_ = value; }
    void clearSubtitle() { subtitle_ = ""; }
    void clearTimezone() { timezone_ = ""; }
    void clearCountry() { country_ = ""; }
    void clearEmail() { email_ = ""; }
    void clearPriority() { priority_ = 0; }
    void clearLevel() { level_ = 0; }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileMessage();
            case NEW_BUILDER:
                return new ProfileBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u001b\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0004\n\u0004\u000b\u0208", new Object[] { "profileItems_", RecordMessage.class, "title_", "subtitle_", "nickname_", "locale_", "timezone_", "country_", "email_", "priority_", "level_", "comment_" });
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                DefaultInstanceBasedParser<ProfileMessage> p = parser;
                if (p == null) {
                    synchronized (ProfileMessage.class) {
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

    public static final ProfileMessage defaultInstance;
    public static volatile DefaultInstanceBasedParser<ProfileMessage> parser;

    static {
        defaultInstance = new ProfileMessage();
        registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }
}
