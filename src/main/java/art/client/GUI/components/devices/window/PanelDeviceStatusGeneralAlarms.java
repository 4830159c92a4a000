package art.client.GUI.components.devices.window;

import art.library.gui.flat.FlatPanel;

/**
 * Alarmas de un dispositivo. En esta parte del cliente nada lo crea: los paneles de estado lo
 * declaran y lo saltan mientras es null.
 */
public class PanelDeviceStatusGeneralAlarms extends FlatPanel {

  public void reload() {
  }
}
