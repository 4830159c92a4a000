/*
 * A barrier device whose information, configuration and realtime live in public fields; each
 * getter returns that same object, so panels that edit what a getter returns change the barrier
 * itself.
 */
package art.library.model.devices.barrier;

import art.library.model.devices.Device;

public class Barrier extends Device {

    public BarrierInformation information = new BarrierInformation();

    public BarrierConfiguration configuration = new BarrierConfiguration();

    // Null until realtime data is received.
    public BarrierRealtime realtime = null;

    @Override
    public BarrierInformation getDeviceInformation() {
        return information;
    }

    public BarrierConfiguration getDeviceConfiguration() {
        return configuration;
    }

    @Override
    public BarrierRealtime getDeviceRealtime() {
        return realtime;
    }
}
