package art.library.model.devices.barrier.information;

/**
 * Connection settings of a barrier, by kind.
 */
public class BarrierInformationConfiguration {

    public BarrierInformationConfigurationITC itc = new BarrierInformationConfigurationITC();
}
