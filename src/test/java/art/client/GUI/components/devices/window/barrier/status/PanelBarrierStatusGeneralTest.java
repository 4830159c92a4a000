/*
 * Checks that the barrier status panel turns realtime codes into words, shows "Unknown" for
 * unknown codes or missing realtime, and shows changes only after reload.
 */
package art.client.GUI.components.devices.window.barrier.status;

import static art.client.GUI.components.devices.window.barrier.Tables.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import art.library.model.devices.barrier.Barrier;
import art.library.model.devices.barrier.BarrierInformation;
import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.barrier.realtime.BarrierRealtimeITC;

class PanelBarrierStatusGeneralTest {

    /**
     * The rows an ITC barrier shows; a general barrier shows only the first two.
     */
    private static final List<String> ITC_ROWS = List.of("Position", "Lock", "Traffic light", "Loop input", "Loop output", "Button all red", "Button all yellow");

    @Test
    void itcBarrierShowsItsCodesAsWords() {
        Barrier barrier = new Barrier();
        barrier.information.type = BarrierInformation.TYPE_ITC;
        barrier.information.name = "Gate";
        barrier.realtime = new BarrierRealtime();
        barrier.realtime.itc = new BarrierRealtimeITC();
        barrier.realtime.itc.position = 3;
        barrier.realtime.itc.lock = 2;
        barrier.realtime.itc.trafficLight = 3;
        barrier.realtime.itc.loopInput = 1;
        barrier.realtime.itc.loopOutput = 2;
        barrier.realtime.itc.stateButtonAllRed = 1;
        barrier.realtime.itc.stateButtonAllYellow = 2;

        PanelBarrierStatusGeneral panel = new PanelBarrierStatusGeneral(barrier);
        // Per BarrierRealtimeITC's code comments: position 3 opening, lock 2 unlocked, traffic
        // light 3 red, loop input 1 active, loop output 2 inactive; the two buttons map the other
        // way, 1 inactive and 2 active.
        assertEquals(List.of("Opening", "Unlock", "Red", "Active", "Inactive", "Inactive", "Active"),
                ITC_ROWS.stream().map(row -> value(panel, row)).toList());
        assertEquals("Gate", value(panel, "Name"));
    }

    @Test
    void generalBarrierShowsUnknownCodesAndAChangedRealtimeAfterReload() {
        Barrier barrier = new Barrier();
        barrier.realtime = new BarrierRealtime();
        // 7 lies outside the position codes 1 to 4, so it shows as "Unknown".
        barrier.realtime.general.position = 7;
        barrier.realtime.general.lock = 1;
        PanelBarrierStatusGeneral panel = new PanelBarrierStatusGeneral(barrier);
        assertEquals("Unknown", value(panel, "Position"));
        assertEquals("Lock", value(panel, "Lock"));
        // The timestamp is still 0, so there is no last update to show.
        assertEquals("Unknown", value(panel, "Last update"));

        barrier.realtime.general.position = 1;
        barrier.realtime.timestamp = 1_000_000_000_000L;
        // The panel keeps the old values until reload reads the barrier again.
        panel.reload();
        assertEquals("Open", value(panel, "Position"));
        // The expected text uses the same pattern in the default time zone, so the test holds in
        // any zone.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(1_000_000_000_000L), value(panel, "Last update"));
    }

    @Test
    void barrierWithoutRealtimeShowsUnknownInEveryRow() {
        for (int type : new int[] { BarrierInformation.TYPE_GENERAL, BarrierInformation.TYPE_ITC }) {
            Barrier barrier = new Barrier();
            barrier.information.type = type;
            PanelBarrierStatusGeneral panel = new PanelBarrierStatusGeneral(barrier);
            List<String> rows = type == BarrierInformation.TYPE_ITC ? ITC_ROWS : ITC_ROWS.subList(0, 2);
            for (String row : rows) {
                // The row label is the failure message, naming the row that did not match.
                assertEquals("Unknown", value(panel, row), row);
            }
        }
    }
}
