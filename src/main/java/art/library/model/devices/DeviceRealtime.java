package art.library.model.devices;

/**
 * Realtime data shared by every device.
 */
public class DeviceRealtime {

    // Milliseconds since the epoch when the data was received; 0 while nothing has been received.
    public long timestamp = 0;
}
