package art.library.gui.flat;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel of the flat look. A window calls selection() and deselection() when the tab holding the
 * panel is shown or left; the base panel does nothing then.
 */
public class FlatPanel extends JPanel {

  /**
   * Line border of the given widths, in pixels, on each side.
   */
  public void setRaisedBorder(int top, int left, int bottom, int right) {
    setBorder(BorderFactory.createMatteBorder(top, left, bottom, right, Color.GRAY));
  }

  public void selection() {
  }

  public void deselection() {
  }
}
