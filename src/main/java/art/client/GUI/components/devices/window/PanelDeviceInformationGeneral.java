package art.client.GUI.components.devices.window;

import art.client.models.Shared;
import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.FlatTableInput;
import art.library.model.devices.DeviceInformation;

import java.awt.BorderLayout;

/**
 * Datos generales de un dispositivo, comunes a todos los tipos; editables con edit(true).
 */
public class PanelDeviceInformationGeneral extends FlatPanel {
  private FlatTableInput tableInformation = new FlatTableInput(200);
  private final int TABLE_FIELD_HEIGTH = 22;
  private final int TABLE_TITLE_HEIGTH = 26;

  /**
   * @param information datos del dispositivo
   * @param deviceClassName nombre de la clase del dispositivo, cuyo nombre simple titula la tabla
   */
  public PanelDeviceInformationGeneral(DeviceInformation information, String deviceClassName) {
    super();
    tableInformation.addTitle(Shared.getMessage(deviceClassName.substring(deviceClassName.lastIndexOf('.') + 1)), TABLE_TITLE_HEIGTH);
    tableInformation.addTextField(Shared.getMessage("Identifier"), TABLE_FIELD_HEIGTH);
    tableInformation.addTextField(Shared.getMessage("Name"), TABLE_FIELD_HEIGTH);
    tableInformation.setEditable(false);
    setLayout(new BorderLayout());
    add(tableInformation.getScrollPane(), BorderLayout.CENTER);
    reload(information);
  }

  /**
   * Muestra los datos y enlaza cada fila con su campo, para que lo editado llegue al modelo.
   */
  public void reload(DeviceInformation information) {
    tableInformation.setValue(Shared.getMessage("Identifier"), information.identifier);
    tableInformation.setValue(Shared.getMessage("Name"), information.name);
    tableInformation.setField(Shared.getMessage("Identifier"), information, "identifier");
    tableInformation.setField(Shared.getMessage("Name"), information, "name");
  }

  public void edit(boolean value) {
    tableInformation.setEditable(value);
  }
}
