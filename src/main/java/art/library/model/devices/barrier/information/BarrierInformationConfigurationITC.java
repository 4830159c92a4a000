package art.library.model.devices.barrier.information;

/**
 * How to reach an ITC barrier.
 */
public class BarrierInformationConfigurationITC {

    public String address = "";

    public int port = 0;

    // Seconds to wait for an answer.
    public int timeout = 0;

    public int slave = 0;
}
