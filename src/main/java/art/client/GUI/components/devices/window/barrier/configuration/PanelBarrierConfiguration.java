/*
 * Shows an ITC barrier's opening and closing times in a read-only table that is itself this scroll
 * pane's view. Rows are built once, and reload reads the configuration again; no row is bound, so
 * nothing typed reaches the barrier.
 */
package art.client.GUI.components.devices.window.barrier.configuration;

import art.client.models.Shared;
import art.library.gui.flat.FlatScrollPane;
import art.library.gui.flat.FlatTableInput;
import art.library.model.devices.barrier.Barrier;
import art.library.model.devices.barrier.BarrierConfiguration;

/**
 * Configuracion de una barrera ITC, de solo lectura.
 */
public class PanelBarrierConfiguration extends FlatScrollPane {
  private Barrier device = null;
  private FlatTableInput tableConfiguration = null;
  private final int TABLE_FIELD_HEIGTH = 22;
  private final int TABLE_TITLE_HEIGTH = 26;

  public PanelBarrierConfiguration(Barrier barrier) {
    super(new FlatTableInput(200));
    this.device = barrier;
    // The table is created inside the super call, before any field can be set, so it is taken back
    // from the viewport.
    tableConfiguration = (FlatTableInput) getViewport().getView();
    tableConfiguration.addTitle(Shared.getMessage("Configuration"), TABLE_TITLE_HEIGTH);
    // Min and max are both 0, so the limit check, which needs min below max, never applies.
    tableConfiguration.addNumericTextField(Shared.getMessage("Opening time"), 0.0, 0.0, TABLE_FIELD_HEIGTH);
    // With 0 decimals an openingTime of 4 shows as "4 seconds"; the width 100 has no effect in
    // this table.
    tableConfiguration.setMeasurementUnits(Shared.getMessage("Opening time"), Shared.getMessage("seconds"), 100, 0);
    tableConfiguration.addNumericTextField(Shared.getMessage("Closing time"), 0.0, 0.0, TABLE_FIELD_HEIGTH);
    tableConfiguration.setMeasurementUnits(Shared.getMessage("Closing time"), Shared.getMessage("seconds"), 100, 0);
    tableConfiguration.setEditable(false);
    reload();
  }

  public FlatTableInput getConfigurationTable() {
    return tableConfiguration;
  }

  /**
   * Muestra la configuracion actual de la barrera.
   */
  public void reload() {
    // Read on every call, so a changed configuration shows after reload.
    BarrierConfiguration configuration = device.getDeviceConfiguration();
    tableConfiguration.setValue(Shared.getMessage("Opening time"), configuration.openingTime);
    tableConfiguration.setValue(Shared.getMessage("Closing time"), configuration.closingTime);
  }
}
