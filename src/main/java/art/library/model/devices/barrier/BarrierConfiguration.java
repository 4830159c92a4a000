package art.library.model.devices.barrier;

/**
 * Settings of an ITC barrier, in seconds.
 */
public class BarrierConfiguration {

    public int openingTime = 0;

    public int closingTime = 0;
}
