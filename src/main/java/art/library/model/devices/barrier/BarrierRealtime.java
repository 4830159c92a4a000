package art.library.model.devices.barrier;

import art.library.model.devices.DeviceRealtime;
import art.library.model.devices.barrier.realtime.BarrierRealtimeGeneral;
import art.library.model.devices.barrier.realtime.BarrierRealtimeITC;

/**
 * Realtime state of a barrier: general holds that of every barrier; itc, that of an ITC barrier,
 * stays null until it is set.
 */
public class BarrierRealtime extends DeviceRealtime {

    public BarrierRealtimeGeneral general = new BarrierRealtimeGeneral();

    public BarrierRealtimeITC itc = null;
}
