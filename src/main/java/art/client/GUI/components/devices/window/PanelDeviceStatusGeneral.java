/*
 * Shows a device's name and when its realtime data last arrived, in a read-only table with an
 * optional title. The constructor builds the rows and fills them; reload reads the device again on
 * each call, so a caller refreshes the panel by calling reload after the model changes.
 */
package art.client.GUI.components.devices.window;

import art.client.models.Shared;
import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.FlatTableInput;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceRealtime;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;

/**
 * Estado general de un dispositivo: su nombre y la hora de los ultimos datos realtime.
 */
public class PanelDeviceStatusGeneral extends FlatPanel {
  /**
   * Kept so reload can read the device's current information and realtime on every call, not a
   * copy taken at construction.
   */
  private Device device = null;
  private FlatTableInput tableStatus = new FlatTableInput(200);
  private final int TABLE_FIELD_HEIGTH = 22;
  private final int TABLE_TITLE_HEIGTH = 26;

  /**
   * @param device dispositivo a mostrar
   * @param title TRUE para encabezar la tabla con un titulo
   */
  public PanelDeviceStatusGeneral(Device device, boolean title) {
    super();
    this.device = device;
    if (title) {
      tableStatus.addTitle(Shared.getMessage("General State"), TABLE_TITLE_HEIGTH);
    }
    tableStatus.addTextField(Shared.getMessage("Name"), TABLE_FIELD_HEIGTH);
    tableStatus.addTextField(Shared.getMessage("Last update"), TABLE_FIELD_HEIGTH);
    tableStatus.setEditable(false);
    setLayout(new BorderLayout());
    add(tableStatus.getScrollPane(), BorderLayout.CENTER);
    reload();
  }

  public void reload() {
    tableStatus.setValue(Shared.getMessage("Name"), device.getDeviceInformation().name);
    DeviceRealtime realtime = device.getDeviceRealtime();
    // A device with no realtime object yet, or one whose timestamp is still 0, shows "Unknown"
    // instead of a date.
    if (realtime == null || realtime.timestamp == 0) {
      tableStatus.setValue(Shared.getMessage("Last update"), Shared.getMessage("Unknown"));
    } else {
      // The long is taken as milliseconds since the epoch and formatted in the JVM's default time
      // zone.
      tableStatus.setValue(Shared.getMessage("Last update"), new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(realtime.timestamp));
    }
  }
}
