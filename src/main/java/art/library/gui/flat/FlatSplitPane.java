package art.library.gui.flat;

import javax.swing.JSplitPane;

/**
 * Split pane of the flat look. A proportional divider location set before the pane has a size is
 * kept and applied when the pane is first laid out.
 */
public class FlatSplitPane extends JSplitPane {
  private double pendingLocation = -1;

  /**
   * Shows the arrows that fold either side with one click.
   */
  public void setOneTouchExpandable() {
    setOneTouchExpandable(true);
  }

  public void changeDividerSize(int size) {
    setDividerSize(size);
  }

  @Override
  public void setDividerLocation(double proportionalLocation) {
    if (getWidth() > 0 && getHeight() > 0) {
      super.setDividerLocation(proportionalLocation);
    } else {
      pendingLocation = proportionalLocation;
    }
  }

  @Override
  public void doLayout() {
    if (pendingLocation >= 0 && getWidth() > 0 && getHeight() > 0) {
      super.setDividerLocation(pendingLocation);
      pendingLocation = -1;
    }
    super.doLayout();
  }
}
