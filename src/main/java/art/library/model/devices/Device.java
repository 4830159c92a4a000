package art.library.model.devices;

/**
 * Base of the devices shown in a device window: the generic panels read its information and its
 * realtime.
 */
public abstract class Device {

    public abstract DeviceInformation getDeviceInformation();

    /**
     * @return the last realtime data received, or null when none has come
     */
    public abstract DeviceRealtime getDeviceRealtime();
}
