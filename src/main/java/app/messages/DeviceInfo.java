package app.messages;

/** Message carrying static and dynamic device info. */
public final class DeviceInfo extends
        com.google.protobuf.GeneratedMessageLite<DeviceInfo, DeviceInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private StaticInfo staticDeviceInfo_;
    private ProfileMessage dynamicDeviceInfo_;

    public DeviceInfo() {
    }

    void setStaticDeviceInfo(StaticInfo value) { staticDeviceInfo_ = value; }
    void setDynamicDeviceInfo(ProfileMessage value) { dynamicDeviceInfo_ = value; }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return new DeviceInfoBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] { "staticDeviceInfo_", "dynamicDeviceInfo_" };
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(defaultInstance, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInfo> parser = DeviceInfo.parser;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = DeviceInfo.parser;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            DeviceInfo.parser = parser;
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

    public static final DeviceInfo defaultInstance;
    public static volatile com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInfo> parser;

    static {
        defaultInstance = new DeviceInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, defaultInstance);
    }
}
