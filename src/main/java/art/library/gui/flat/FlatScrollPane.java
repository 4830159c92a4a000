package art.library.gui.flat;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * Scroll pane of the flat look: no border of its own.
 */
public class FlatScrollPane extends JScrollPane {

  public FlatScrollPane(Component view) {
    super(view);
    setBorder(BorderFactory.createEmptyBorder());
  }
}
