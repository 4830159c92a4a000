/*
 * Draws the device's picture scaled to the panel; the document is loaded once, in the constructor,
 * and each reload only repaints it.
 */
package art.client.GUI.components.devices.window;

import art.library.gui.flat.FlatPanel;
import art.library.model.devices.Device;
import art.library.utils.resources.Resources;

import com.github.weisj.jsvg.SVGDocument;
import com.github.weisj.jsvg.parser.SVGLoader;
import com.github.weisj.jsvg.view.ViewBox;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.net.URL;

/**
 * Dibujo SVG del dispositivo, el recurso svg/&lt;clase en minusculas&gt;.svg, ajustado al panel. Un
 * dispositivo sin dibujo deja el panel vacio.
 */
public class PanelDeviceStatusGeneralSvg extends FlatPanel {
  private SVGDocument document = null;

  public PanelDeviceStatusGeneralSvg(Device device) {
    super();
    // The name comes from the runtime class, so a Barrier looks for "svg/barrier.svg"; a null URL
    // leaves document null.
    URL url = Resources.getResourceURL(getClass().getClassLoader(), "svg/" + device.getClass().getSimpleName().toLowerCase() + ".svg");
    if (url != null) {
      document = new SVGLoader().load(url);
    }
  }

  public void reload() {
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (document != null) {
      // The view box is the panel's current size, so the drawing follows each resize.
      document.render(this, (Graphics2D) g, new ViewBox(0, 0, getWidth(), getHeight()));
    }
  }
}
