/*
 * Builder for DeviceInfo that sets its static and dynamic parts, calling copyOnWrite before each
 * change.
 */
package app.messages;

/** Builder for {@link DeviceInfo}. */
public final class DeviceInfoBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public DeviceInfoBuilder() {
        super(DeviceInfo.defaultInstance);
    }

    /**
     * DeviceInfo stores the given message reference directly in its field.
     */
    public final void setStaticDeviceInfo(StaticInfo value) { copyOnWrite(); instance.setStaticDeviceInfo(value); }
    public final void setDynamicDeviceInfo(ProfileMessage value) { copyOnWrite(); instance.setDynamicDeviceInfo(value); }
}
