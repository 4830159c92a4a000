/*
 * Shows a barrier's general and connection settings in a split view. The left side is the shared
 * device information panel. The right side is a table holding the polling interval and, for ITC
 * barriers, address, port, timeout and slave, with a configuration panel below it. The constructor
 * reads information and configuration from the barrier, builds the components in initialise and
 * then fills them through reload. The table rows are fixed once from information.type, and reload
 * finds each row by the same translated label. While the table is editable, reload leaves
 * everything as it is.
 */
package art.client.GUI.components.devices.window.barrier.information;

import art.client.GUI.components.devices.window.PanelDeviceInformationGeneral;
import art.client.GUI.components.devices.window.barrier.configuration.PanelBarrierConfiguration;
import art.client.models.Shared;
import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.FlatScrollPane;
import art.library.gui.flat.FlatSplitPane;
import art.library.gui.flat.FlatTableInput;
import art.library.gui.flat.FlatToast;
import art.library.model.devices.barrier.Barrier;
import art.library.model.devices.barrier.BarrierConfiguration;
import art.library.model.devices.barrier.BarrierInformation;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;

public class PanelBarrierInformationGeneral extends FlatPanel {
  /**
   * Information currently shown. A reload that is not blocked replaces it and never leaves it
   * null.
   */
  private BarrierInformation information = null;
  private BarrierConfiguration configuracion = null;
  private FlatTableInput tableConnection = null;
  private PanelDeviceInformationGeneral panelDeviceInformationGeneral = null;
  private PanelBarrierConfiguration panelConfiguration = null;
  private Barrier device = null;
  private FlatToast toast = new FlatToast();
  private boolean editing = false;
  /**
   * Row heights in pixels handed to the table: value rows use 22 and title rows use 26.
   */
  private final int TABLE_FIELD_HEIGTH = 22;
  private final int TABLE_TITLE_HEIGTH = 26;
  private FlatPanel panelConfigurationItc;
	
  public PanelBarrierInformationGeneral(Barrier barrier) {
    super();
    this.device = barrier;
    this.information = barrier.getDeviceInformation();
    this.configuracion = barrier.getDeviceConfiguration();
    initialise();
    reload(information, configuracion);
  }

  /**
   * Activa o desactiva la edicion de la informacion general
   * @param value TRUE para permitir modificar la informacion (false por defecto)
   */
  public void edit(boolean value) {
    // Turning editing on makes the reload below return at once. Turning it off lets the reload
    // refill every row from the stored information.
    editing = value;
    tableConnection.setEditable(value);
    panelDeviceInformationGeneral.edit(editing);
    reload(this.information, this.configuracion);
  }  

  /**
   * Actualiza la informacion principal y de conexion
   * @param barrierInformation
   * @param barrierConfiguration
   */
  public void reload(BarrierInformation barrierInformation, BarrierConfiguration barrierConfiguration) {
    // While the table is editable, incoming data is ignored so that a refresh does not overwrite
    // values the user is typing.
    if (tableConnection.isEditable()) {
      return;
    }
    this.information = barrierInformation;
    // A null argument is replaced by a new BarrierInformation, so the type and polling reads below
    // always have an object.
    if (this.information ==null) {
      this.information = new BarrierInformation();
    }
    
    panelDeviceInformationGeneral.reload(this.information);
    
    // Only ITC barriers have a configuration panel.
    if (panelConfiguration!=null) {
      panelConfiguration.reload();
    }
    
    // The type picks the row set to fill. Any other type leaves the table values unchanged.
    if (this.information.type==BarrierInformation.TYPE_GENERAL) {
      setValueFieldGeneral();
    } else if (this.information.type==BarrierInformation.TYPE_ITC) {
      setValueFieldITC();
    }
  }

// --------------------------------------------------------------------------------------------
// --                                   INITIALISATION                                       --
// --------------------------------------------------------------------------------------------

  /**
   * Crea la parte visual
   */
  private void initialise()  {
    try {
      
      FlatSplitPane flatSplitPane = new FlatSplitPane();
      FlatPanel panelLeft = new FlatPanel();
      panelDeviceInformationGeneral = new PanelDeviceInformationGeneral(information, Barrier.class.getName());
      panelLeft.setLayout(new BorderLayout());
      panelLeft.add(panelDeviceInformationGeneral, BorderLayout.CENTER);
      panelLeft.setRaisedBorder(0, 0, 0, 1);
      panelLeft.setPreferredSize(new Dimension(getWidth() / 2, 0));
      
      FlatPanel panelRight = new FlatPanel();
      
      FlatPanel panelRightTop = new FlatPanel();
      tableConnection = new FlatTableInput(200);
      // The rows created here must match those the setValueField methods fill. The type is read
      // only once, so a later type change adds or removes no rows.
      if (information.type==BarrierInformation.TYPE_GENERAL) {
        getGeneralInformationConnection();
      } else if (information.type==BarrierInformation.TYPE_ITC) {
        getITCInformationConnection();
      }
      tableConnection.setEditable(false);
      tableConnection.revalidate();
      tableConnection.getScrollPane().setWheelScrollingEnabled(false);
      panelRightTop.setLayout(new BorderLayout());
      panelRightTop.setRaisedBorder(0, 0, 1, 0);
      // The height fits the table exactly, plus 1 pixel for the bottom border.
      panelRightTop.setPreferredSize(new Dimension(0, tableConnection.getDimensionHeight()+1));
      panelRightTop.add(tableConnection.getScrollPane(),BorderLayout.CENTER);
      
      // ITC barriers get a configuration panel below the connection table, sized to its own table
      // height plus 1.
      if (information.type==BarrierInformation.TYPE_ITC) {
        panelConfigurationItc = new FlatPanel();
        panelConfiguration = new PanelBarrierConfiguration(device);
        panelConfiguration.setWheelScrollingEnabled(false);
        panelConfiguration.setPreferredSize(new Dimension(0, panelConfiguration.getConfigurationTable().getDimensionHeight()+1));
        panelConfigurationItc.setLayout(new BorderLayout());
        panelConfigurationItc.add(panelConfiguration,BorderLayout.CENTER);
      }
      
      panelRight.setLayout(new BorderLayout());
      panelRight.add(panelRightTop, BorderLayout.NORTH);
      if (panelConfigurationItc!=null) {
        panelRight.add(panelConfigurationItc,BorderLayout.CENTER);
      }
      panelRight.setPreferredSize(new Dimension(getWidth() / 2, 0));
      if (panelConfiguration!=null) {
        // For ITC barriers, the preferred height is the sum of both table heights plus 2, one
        // pixel per bordered table. For example, tables of 180 and 250 give 432. The vertical
        // scroll bar then appears only when the view is shorter than that.
        panelRight.setPreferredSize(new Dimension(0, panelConfiguration.getConfigurationTable().getDimensionHeight()+tableConnection.getDimensionHeight()+2));
      }
      
      FlatScrollPane scrollRight = new FlatScrollPane(panelRight);
      scrollRight.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      scrollRight.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      
      flatSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
      flatSplitPane.setOneTouchExpandable();
      flatSplitPane.changeDividerSize(16);
      
      flatSplitPane.setLeftComponent(panelLeft);
      flatSplitPane.setRightComponent(scrollRight);
      // A proportional location: the divider is placed at half of the split pane's width.
      flatSplitPane.setDividerLocation(0.5);
      
      setLayout(new BorderLayout());
      add(flatSplitPane,BorderLayout.CENTER);
      
    } catch (Exception e) {
      // Any exception during the build leaves the panel partly built and only prints the trace.
      e.printStackTrace();
    }   
  }
  
  /**
   * Crea la parte visual de la tabla de informacion general
   */
  private void getGeneralInformationConnection() {
    // Title row, then polling as a number shown in seconds.
    tableConnection.addTitle(Shared.getMessage("Detailed information"), this.TABLE_TITLE_HEIGTH);
    tableConnection.addNumericTextField(Shared.getMessage("Polling"), 0.0, 0.0, TABLE_FIELD_HEIGTH);
    tableConnection.setMeasurementUnits(Shared.getMessage("Polling"), Shared.getMessage("seconds"), 100, 0);
  }

  /**
   * Crea la parte visual de la tabla de informacion de conexion del ITC
   */
  private void getITCInformationConnection() {
    // The ITC table starts with the general rows, so Polling appears for both types, followed by
    // the connection section.
    getGeneralInformationConnection();
    tableConnection.addTitle(Shared.getMessage("Connection"), this.TABLE_TITLE_HEIGTH);
    tableConnection.addTextField(Shared.getMessage("Address"), TABLE_FIELD_HEIGTH);
    tableConnection.addNumericTextField(Shared.getMessage("Port"), 0.0, 0.0, TABLE_FIELD_HEIGTH);
    tableConnection.addNumericTextField(Shared.getMessage("Timeout"), 0.0, 0.0, TABLE_FIELD_HEIGTH);
    tableConnection.setMeasurementUnits(Shared.getMessage("Timeout"), Shared.getMessage("seconds"), 100, 0);
    tableConnection.addNumericTextField(Shared.getMessage("Slave"), 0.0, 0.0, TABLE_FIELD_HEIGTH);
  }
  
  // --------------------------------------------------------------------------------------------
  // --                               METHODS SET/GET DATA                                     --
  // --------------------------------------------------------------------------------------------  

  /**
   * Inserta los datos generales de la conexion del ITC en la vista.
   */
  private void setValueFieldITC () {
    setValueFieldGeneral();
    // The labels must match those added in getITCInformationConnection. The values come from
    // information.configuration.itc.
    tableConnection.setValue(Shared.getMessage("Address"), information.configuration.itc.address);
    tableConnection.setValue(Shared.getMessage("Port"), information.configuration.itc.port);
    tableConnection.setValue(Shared.getMessage("Timeout"), information.configuration.itc.timeout);
    tableConnection.setValue(Shared.getMessage("Slave"), information.configuration.itc.slave);
    // Each row is also given the itc object and the name of its field.
    tableConnection.setField(Shared.getMessage("Address"), information.configuration.itc, "address");
    tableConnection.setField(Shared.getMessage("Port"), information.configuration.itc, "port");
    tableConnection.setField(Shared.getMessage("Timeout"), information.configuration.itc, "timeout");
    tableConnection.setField(Shared.getMessage("Slave"), information.configuration.itc, "slave");
  }
  
  /**
   * Used by both types. setValueFieldITC calls it before writing its own rows.
   */
  private void setValueFieldGeneral() {
    tableConnection.setValue(Shared.getMessage("Polling"), information.polling);
    tableConnection.setField(Shared.getMessage("Polling"), information, "polling");
  }
}
