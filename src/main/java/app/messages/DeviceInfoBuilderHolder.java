package app.messages;

/** Holds a reference to a {@link DeviceInfoBuilder}. */
public final class DeviceInfoBuilderHolder {
    /**
     * Set once in the constructor; a null argument is stored as is.
     */
    public final DeviceInfoBuilder builder;

    public DeviceInfoBuilderHolder(DeviceInfoBuilder builder) {
        this.builder = builder;
    }
}
