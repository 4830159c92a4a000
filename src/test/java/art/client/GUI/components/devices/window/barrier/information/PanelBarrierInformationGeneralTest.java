/*
 * Checks that the barrier information panel shows the rows that fit the barrier's type, and that
 * typed values reach the model only when they parse. Each test builds a fresh barrier and reads or
 * types into the panel's tables by row label through Tables.
 */
package art.client.GUI.components.devices.window.barrier.information;

import static art.client.GUI.components.devices.window.barrier.Tables.row;
import static art.client.GUI.components.devices.window.barrier.Tables.table;
import static art.client.GUI.components.devices.window.barrier.Tables.type;
import static art.client.GUI.components.devices.window.barrier.Tables.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import art.library.gui.flat.FlatTableInput;
import art.library.model.devices.barrier.Barrier;
import art.library.model.devices.barrier.BarrierInformation;

class PanelBarrierInformationGeneralTest {

    /**
     * Each numeric field gets a distinct value, so a row can only match its own field.
     */
    private static Barrier barrier(int type) {
        Barrier barrier = new Barrier();
        barrier.information.type = type;
        barrier.information.identifier = "B-01";
        barrier.information.name = "Gate";
        barrier.information.polling = 5;
        barrier.information.configuration.itc.address = "localhost";
        barrier.information.configuration.itc.port = 502;
        barrier.information.configuration.itc.timeout = 3;
        barrier.information.configuration.itc.slave = 2;
        barrier.configuration.openingTime = 4;
        return barrier;
    }

    @Test
    void generalBarrierShowsItsDetailsAndPollingOnly() {
        PanelBarrierInformationGeneral panel = new PanelBarrierInformationGeneral(barrier(BarrierInformation.TYPE_GENERAL));
        assertEquals("B-01", value(panel, "Identifier"));
        assertEquals("Gate", value(panel, "Name"));
        // The cell holds the boxed int, not its text, so it equals Integer 5.
        assertEquals(5, value(panel, "Polling"));
        // table returns null when no table in the panel has that label.
        assertNull(table(panel, "Address"));
        assertNull(table(panel, "Opening time"));
    }

    @Test
    void itcBarrierShowsItsConnectionAndConfiguration() {
        PanelBarrierInformationGeneral panel = new PanelBarrierInformationGeneral(barrier(BarrierInformation.TYPE_ITC));
        assertEquals(5, value(panel, "Polling"));
        assertEquals("localhost", value(panel, "Address"));
        assertEquals(502, value(panel, "Port"));
        assertEquals(3, value(panel, "Timeout"));
        assertEquals(2, value(panel, "Slave"));
        assertEquals(4, value(panel, "Opening time"));
    }

    @Test
    void valuesTypedWhileEditingReachTheModel() {
        Barrier barrier = barrier(BarrierInformation.TYPE_ITC);
        PanelBarrierInformationGeneral panel = new PanelBarrierInformationGeneral(barrier);
        FlatTableInput connection = table(panel, "Port");
        // Editing starts off, so the cell refuses to open an editor until edit(true).
        assertFalse(connection.editCellAt(row(connection, "Port"), 1));

        panel.edit(true);
        // type leaves the edit open; the test expects edit(false) to commit the open edits.
        type(panel, "Name", "North gate");
        type(panel, "Port", "600");
        panel.edit(false);

        assertEquals("North gate", barrier.information.name);
        // With the row bound by setField, "600" is parsed with Integer.valueOf for the int field,
        // and the cell then shows the value read back from it.
        assertEquals(600, barrier.information.configuration.itc.port);
        assertEquals(600, value(panel, "Port"));
    }

    @Test
    void typedTextThatDoesNotParseLeavesTheModelAsItWas() {
        Barrier barrier = barrier(BarrierInformation.TYPE_ITC);
        PanelBarrierInformationGeneral panel = new PanelBarrierInformationGeneral(barrier);
        panel.edit(true);
        // "5.5" fails Integer.valueOf for the int polling field and "port" fails any number parse,
        // so both edits are dropped.
        type(panel, "Polling", "5.5");
        type(panel, "Port", "port");
        panel.edit(false);

        assertEquals(5, barrier.information.polling);
        assertEquals(502, barrier.information.configuration.itc.port);
        // A refused value is not stored in the cell either, so it still shows 502.
        assertEquals(502, value(panel, "Port"));
    }
}
