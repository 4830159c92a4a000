package art.library.model.devices;

/**
 * Details shared by every device.
 */
public class DeviceInformation {

    public String identifier = "";

    public String name = "";
}
