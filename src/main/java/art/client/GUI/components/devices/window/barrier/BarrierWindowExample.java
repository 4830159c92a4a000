/*
 * Builds a sample barrier and opens it in a window with an information tab, a status tab and an
 * edit toggle. main fills the model and hands it to show on the Swing event thread. show wires the
 * tabs so each change first tells the panel being left, then the one being shown, and the toggle
 * drives editing on the information panel only.
 */
package art.client.GUI.components.devices.window.barrier;

import art.client.GUI.components.devices.window.barrier.information.PanelBarrierInformationGeneral;
import art.client.GUI.components.devices.window.barrier.status.PanelBarrierStatusGeneral;
import art.client.models.Shared;
import art.library.gui.flat.FlatPanel;
import art.library.model.devices.barrier.Barrier;
import art.library.model.devices.barrier.BarrierInformation;
import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.barrier.realtime.BarrierRealtimeITC;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Ejemplo de la ventana de una barrera: pestañas "Information" y "Status" y un boton "Edit".
 * Uso: BarrierWindowExample [general] (ITC por defecto).
 */
public class BarrierWindowExample {
  /**
   * The panel of the tab now shown; it starts as the information panel because the first tab added
   * is the one selected.
   */
  private static FlatPanel selected = null;

  public static void main(String[] args) {
    Barrier barrier = new Barrier();
    barrier.information.identifier = "B-01";
    barrier.information.name = "Barrier 1";
    barrier.information.polling = 5;
    barrier.realtime = new BarrierRealtime();
    barrier.realtime.timestamp = System.currentTimeMillis();
    barrier.realtime.general.position = 2;
    barrier.realtime.general.lock = 1;
    // With no argument, or any argument but "general", the barrier becomes ITC and gets connection
    // settings, times and ITC realtime codes; "general" keeps the default TYPE_GENERAL.
    if (args.length == 0 || !args[0].equals("general")) {
      barrier.information.type = BarrierInformation.TYPE_ITC;
      barrier.information.configuration.itc.address = "localhost";
      barrier.information.configuration.itc.port = 502;
      barrier.information.configuration.itc.timeout = 3;
      barrier.information.configuration.itc.slave = 1;
      barrier.configuration.openingTime = 4;
      barrier.configuration.closingTime = 6;
      barrier.realtime.itc = new BarrierRealtimeITC();
      barrier.realtime.itc.position = 3;
      barrier.realtime.itc.lock = 2;
      barrier.realtime.itc.trafficLight = 3;
      barrier.realtime.itc.loopInput = 1;
      barrier.realtime.itc.loopOutput = 2;
      barrier.realtime.itc.stateButtonAllRed = 1;
      barrier.realtime.itc.stateButtonAllYellow = 2;
    }
    // The Swing components are built on the event dispatch thread.
    SwingUtilities.invokeLater(() -> show(barrier));
  }

  private static void show(Barrier barrier) {
    PanelBarrierInformationGeneral information = new PanelBarrierInformationGeneral(barrier);
    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab(Shared.getMessage("Information"), information);
    tabs.addTab(Shared.getMessage("Status"), new PanelBarrierStatusGeneral(barrier));
    selected = information;
    // La ventana avisa al panel que deja de verse y al que pasa a verse
    tabs.addChangeListener(e -> {
      selected.deselection();
      // Every tab must be a FlatPanel, or this cast fails.
      selected = (FlatPanel) tabs.getSelectedComponent();
      selected.selection();
    });
    JToggleButton edit = new JToggleButton(Shared.getMessage("Edit"));
    // The information panel gets the toggle's state on each click, so releasing it turns editing
    // off again.
    edit.addActionListener(e -> information.edit(edit.isSelected()));

    JFrame frame = new JFrame(barrier.information.name);
    // Closing the window ends the program.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(tabs, BorderLayout.CENTER);
    frame.add(edit, BorderLayout.SOUTH);
    frame.setSize(800, 500);
    frame.setVisible(true);
  }
}
