/*
 * Barrier details beyond those of every device: its type, polling interval and connection
 * settings; the example fills the ITC settings only when type is TYPE_ITC.
 */
package art.library.model.devices.barrier;

import art.library.model.devices.DeviceInformation;
import art.library.model.devices.barrier.information.BarrierInformationConfiguration;

public class BarrierInformation extends DeviceInformation {

    public static final int TYPE_GENERAL = 0;
    public static final int TYPE_ITC = 1;

    public int type = TYPE_GENERAL;

    // Seconds between two requests to the barrier.
    public int polling = 0;

    public BarrierInformationConfiguration configuration = new BarrierInformationConfiguration();
}
