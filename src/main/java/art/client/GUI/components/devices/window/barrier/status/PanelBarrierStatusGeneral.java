/*
 * Shows a barrier's live state in a split view. The left side is the shared device status panel.
 * The right side is a read-only table of detailed state above an SVG status panel. initialise
 * builds the rows once from the information type: two rows for general barriers and seven for ITC.
 * The constructor calls reload right after. reload refreshes the three sub-panels, then turns the
 * realtime integer codes into translated text through getIntCaseString, or writes "Unknown" in
 * every row when there is no realtime data. Rows are found by translated label, so the labels
 * added in initialise must match those written in reload and the setBarrier methods.
 */
package art.client.GUI.components.devices.window.barrier.status;

import art.client.GUI.components.devices.window.PanelDeviceStatusGeneral;
import art.client.GUI.components.devices.window.PanelDeviceStatusGeneralAlarms;
import art.client.GUI.components.devices.window.PanelDeviceStatusGeneralSvg;
import art.client.models.Shared;
import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.FlatScrollPane;
import art.library.gui.flat.FlatSplitPane;
import art.library.gui.flat.FlatTableInput;
import art.library.model.devices.barrier.Barrier;
import art.library.model.devices.barrier.BarrierInformation;
import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.barrier.realtime.BarrierRealtimeITC;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;

public class PanelBarrierStatusGeneral extends FlatPanel {
  private Barrier device = null;
  private FlatSplitPane flatSplitPane = null;
  /**
   * Read-only table. Its rows depend on the barrier type at build time.
   */
  private FlatTableInput tableRealtimeStatus = null;
  private final int TABLE_FIELD_HEIGTH = 22;
  private final int TABLE_TITLE_HEIGTH = 26;
  /**
   * The status panel's width at build time with zero height. It is used as the left panel's
   * preferred size.
   */
  private Dimension symmetricalWidthDimension;
  private PanelDeviceStatusGeneralSvg panelDeviceStatusGeneralSvg;
	private PanelDeviceStatusGeneral panelDeviceStatusGeneral;
	private PanelDeviceStatusGeneralAlarms panelDeviceStatusGeneralAlarms;
  
  /**
   * Constructor
   * @param device barrera a mostrar
   */
  public PanelBarrierStatusGeneral(Barrier device) {
    super();
    this.device = device;
    initialise();
    reload();
  }
  
  public void timer() {
    
  }
  
  public void reload() {
    // An exception leaves the table partly filled and prints its stack trace.
    try {
			// The sub-panels are null only when initialise failed before creating them.
			if (panelDeviceStatusGeneral!=null) {
				panelDeviceStatusGeneral.reload();
			}
			
			if (panelDeviceStatusGeneralAlarms!=null) {
				panelDeviceStatusGeneralAlarms.reload();
			}
			
			if (panelDeviceStatusGeneralSvg!=null) {
				panelDeviceStatusGeneralSvg.reload();
			}
      // Realtime data is read on each call, so every reload shows the device's latest state.
      BarrierRealtime deviceRealtime = device.getDeviceRealtime();
      if (deviceRealtime!=null) {
        // Only ITC and general types are filled; any other type writes nothing to the table.
        if (device.getDeviceInformation().type==BarrierInformation.TYPE_ITC) {
          setBarrierItcRealtime(deviceRealtime);
        } else if (device.getDeviceInformation().type==BarrierInformation.TYPE_GENERAL) {
          setBarrierGeneralRealtime(deviceRealtime);
        }
      } else {
        // The translated "Unknown" goes into every row that exists for this type, and the ITC rows
        // only for ITC barriers.
        String option = Shared.getMessage("Unknown");
        tableRealtimeStatus.setValue(Shared.getMessage("Position"), option);
        tableRealtimeStatus.setValue(Shared.getMessage("Lock"), option);
        if (device.getDeviceInformation().type==BarrierInformation.TYPE_ITC) {
          tableRealtimeStatus.setValue(Shared.getMessage("Traffic light"), option);
          tableRealtimeStatus.setValue(Shared.getMessage("Loop input"), option);
          tableRealtimeStatus.setValue(Shared.getMessage("Loop output"), option);
          tableRealtimeStatus.setValue(Shared.getMessage("Button all red"), option);
          tableRealtimeStatus.setValue(Shared.getMessage("Button all yellow"), option);
        }
      }        
    } catch (Exception e) {
      e.printStackTrace();
    }     
  }
  
  /**
   * Rellena los campos de la barrera general conforme al valor realtime
   * @param deviceRealtime BarrierRealtime
   */
  private void setBarrierGeneralRealtime(BarrierRealtime deviceRealtime) {
    // Position codes map 1 to Open, 2 to Closed, 3 to Opening and 4 to Closing. For example, a
    // code of 4 shows "Closing" and a code of 0 shows "Unknown".
    String option = getIntCaseString(deviceRealtime.general.position, "Open", "Closed", "Opening", "Closing");
    tableRealtimeStatus.setValue(Shared.getMessage("Position"), option);

    // For lock, only codes 1 and 2 carry text.
    option = getIntCaseString(deviceRealtime.general.lock, "Lock", "Unlock", "", "");
    tableRealtimeStatus.setValue(Shared.getMessage("Lock"), option);
  }
  
  /**
   * Rellena los campos de la barrera ITC conforme al valor realtime
   * @param deviceRealtime BarrierRealtime
   */
  private void setBarrierItcRealtime(BarrierRealtime deviceRealtime) {
    // Same position and lock mapping as the general barrier, read from the itc section instead.
    String option = getIntCaseString(deviceRealtime.itc.position, "Open", "Closed", "Opening", "Closing");
    tableRealtimeStatus.setValue(Shared.getMessage("Position"), option);

    option = getIntCaseString(deviceRealtime.itc.lock, "Lock", "Unlock", "", "");
    tableRealtimeStatus.setValue(Shared.getMessage("Lock"), option);

    // Traffic light codes: 1 is green, 2 is yellow and 3 is red.
    option = getIntCaseString(deviceRealtime.itc.trafficLight, "Green", "Yellow", "Red", "");
    tableRealtimeStatus.setValue(Shared.getMessage("Traffic light"), option);
    
    option = getIntCaseString(deviceRealtime.itc.loopInput, "Active", "Inactive", "", "");
    tableRealtimeStatus.setValue(Shared.getMessage("Loop input"), option);
    
    option = getIntCaseString(deviceRealtime.itc.loopOutput, "Active", "Inactive", "", "");
    tableRealtimeStatus.setValue(Shared.getMessage("Loop output"), option);
    
    // The button rows use the opposite order to the loop rows: code 1 is "Inactive" and 2 is
    // "Active".
    option = getIntCaseString(deviceRealtime.itc.stateButtonAllRed, "Inactive", "Active", "", "");
    tableRealtimeStatus.setValue(Shared.getMessage("Button all red"), option);
    
    option = getIntCaseString(deviceRealtime.itc.stateButtonAllYellow, "Inactive", "Active", "", "");
    tableRealtimeStatus.setValue(Shared.getMessage("Button all yellow"), option);
  }
  
  /**
   * Traduce un valor de 1 a 4 al texto correspondiente; cualquier otro valor es "Unknown"
   */
  private String getIntCaseString(int value, String first, String second, String third, String fourth) {
    // Default key for any code outside 1 to 4, such as 0 or -1.
    String option = "Unknown";
    switch (value) {
      case 1: {
        option = first;
        break;
      } 
      case 2: {
        option = second;
        break;
      } 
      case 3: {
        option = third;
        break;
      }
      case 4: {
        option = fourth;
        break;
      }
    }
    // The chosen key is translated here, so callers pass untranslated keys.
    return Shared.getMessage(option);
  }
  
  // ---------------------------------------------------------------------------------------------------------
  // ACTION LISTENER
  // ---------------------------------------------------------------------------------------------------------
  
  public void edit(boolean value) {
		
  }
  
  @Override
  public void selection() {
		
  }
  
  @Override
  public void deselection() {
		
  }
  
  // ----------------------------------------------------------------------------------
  
  private void initialise()  {
    try {
			
      // -------------------------------------------------------------
      if (device.realtime==null) {  // Si para este dispositivo no existen datos realtime
        // With no realtime data yet, an empty realtime object with an ITC section is created, so
        // the panels built below have one to read.
        device.realtime = new BarrierRealtime();
        device.getDeviceRealtime().itc = new BarrierRealtimeITC();
      }
      // -----------------------------------------------------------
      
      flatSplitPane = new FlatSplitPane();
      FlatPanel panelLeft = new FlatPanel();
      panelDeviceStatusGeneral = new PanelDeviceStatusGeneral(device, true);
      panelLeft.setMinimumSize(new Dimension(0, 0));
      panelLeft.setLayout(new BorderLayout());
      panelLeft.add(panelDeviceStatusGeneral, BorderLayout.CENTER);
      
      // The width is taken before the panel is laid out. A zero height leaves the heights to the
      // layout.
      this.symmetricalWidthDimension = new Dimension(panelDeviceStatusGeneral.getWidth(),0);
      
      FlatPanel panelRight = new FlatPanel();
      FlatPanel panelDetailedStatus = new FlatPanel();
      tableRealtimeStatus = new FlatTableInput(200);
      // The rows added here fix the table. ITC barriers get five more rows, matching those written
      // in reload.
      tableRealtimeStatus.addTitle(Shared.getMessage("Detailed State"), TABLE_TITLE_HEIGTH);
      tableRealtimeStatus.addTextField(Shared.getMessage("Position"), TABLE_FIELD_HEIGTH);
      tableRealtimeStatus.addTextField(Shared.getMessage("Lock"), TABLE_FIELD_HEIGTH);
      if (device.getDeviceInformation().type==BarrierInformation.TYPE_ITC) {
        tableRealtimeStatus.addTextField(Shared.getMessage("Traffic light"), TABLE_FIELD_HEIGTH);
        tableRealtimeStatus.addTextField(Shared.getMessage("Loop input"), TABLE_FIELD_HEIGTH);
        tableRealtimeStatus.addTextField(Shared.getMessage("Loop output"), TABLE_FIELD_HEIGTH);
        tableRealtimeStatus.addTextField(Shared.getMessage("Button all red"), TABLE_FIELD_HEIGTH);
        tableRealtimeStatus.addTextField(Shared.getMessage("Button all yellow"), TABLE_FIELD_HEIGTH);
      }
      // Wheel scrolling is off on the table's own scroll pane, because the table is sized to show
      // every row.
      tableRealtimeStatus.getScrollPane().setWheelScrollingEnabled(false);
      tableRealtimeStatus.setEditable(false);
      tableRealtimeStatus.revalidate();
      panelDetailedStatus.setMinimumSize(new Dimension(0, 0));
      panelDetailedStatus.setLayout(new BorderLayout());
      panelDetailedStatus.setRaisedBorder(0, 0, 1, 0);
      // The preferred height is the table height plus 1 pixel for the bottom border.
      panelDetailedStatus.setPreferredSize(new Dimension(0, tableRealtimeStatus.getDimensionHeight() + 1));
      panelDetailedStatus.add(tableRealtimeStatus.getScrollPane(),BorderLayout.CENTER);
  
      panelDeviceStatusGeneralSvg = new PanelDeviceStatusGeneralSvg(device);
      panelRight.setMinimumSize(new Dimension(0, 0));
      panelRight.setPreferredSize(symmetricalWidthDimension);
      // This preferred size replaces the previous one: zero width, and the table height plus 300
      // pixels for the SVG panel. That height sets when the outer scroll pane starts scrolling
      // vertically.
      panelRight.setPreferredSize(new Dimension(0, tableRealtimeStatus.getDimensionHeight() + 300));
      panelRight.setRaisedBorder(0, 1, 0, 0);
      panelRight.setLayout(new BorderLayout());
      panelRight.add(panelDetailedStatus, BorderLayout.NORTH);
      panelRight.add(panelDeviceStatusGeneralSvg,BorderLayout.CENTER);
      FlatScrollPane scrollRight = new FlatScrollPane(panelRight);
      scrollRight.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      scrollRight.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      
      panelLeft.setPreferredSize(symmetricalWidthDimension);
      
      flatSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
      flatSplitPane.setOneTouchExpandable();    
      flatSplitPane.changeDividerSize(16);
      flatSplitPane.setLeftComponent(panelLeft);
      flatSplitPane.setRightComponent(scrollRight);
      
      // The divider is re-centered on every resize, so both sides keep equal halves. A divider
      // moved by hand goes back to the middle on the next resize.
      this.addComponentListener(new ComponentAdapter() {
        @Override
        public void componentResized(ComponentEvent e) {
          if (flatSplitPane!=null) {
  					
          flatSplitPane.setDividerLocation(0.5);
          }
        }
      });
      
      setLayout(new BorderLayout());
      add(flatSplitPane,BorderLayout.CENTER);
            
    } catch (Exception e) {
      // An exception here leaves the panel partly built, so reload skips any sub-panel that was
      // never created.
      e.printStackTrace();
    }      
  }
}
