package app.messages;

/** Common base for lite messages. */
public abstract class AbstractMessage extends
        com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {}
