/*
 * Tests the two logger factories of Log. The HTML logger writes each level's records to its own
 * page, "Log/<name>_<Level>.html" under the working folder, and escapes markup in exception text.
 * The console logger prints INFO and above once each to standard error.
 */
package art.library.utils.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;

import org.junit.jupiter.api.Test;

class LogTest {

    @Test
    void htmlLoggerWritesEachLevelToItsOwnPage() throws Exception {
        java.util.logging.Logger logger = Log.createHTMLLogger("htmltest");
        logger.info("note");
        logger.warning("careful");
        logger.log(Level.SEVERE, "broken", new IllegalStateException("a<b"));
        // Closing the handlers first flushes the pages and lets them end with the closing html tag
        // checked below.
        for (Handler handler : logger.getHandlers()) {
            handler.close();
        }
        String info = Files.readString(Path.of("Log", "htmltest_Info.html"));
        String warning = Files.readString(Path.of("Log", "htmltest_Warning.html"));
        String severe = Files.readString(Path.of("Log", "htmltest_Severe.html"));
        assertTrue(info.contains("<td>note</td>") && !info.contains("careful") && !info.contains("broken"));
        assertTrue(warning.contains("<td>careful</td>") && !warning.contains("note") && !warning.contains("broken"));
        assertTrue(severe.contains("<td>broken</td>") && severe.contains("IllegalStateException: a&lt;b"));
        assertTrue(severe.startsWith("<html>") && severe.endsWith("</html>\n"));
    }

    @Test
    void consoleLoggerPrintsEachLevelOnceOnStandardError() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard error is replaced before the logger is built and restored in finally, so the
        // output can be counted and later tests get the real stream back.
        System.setErr(new PrintStream(out, true));
        try {
            java.util.logging.Logger logger = Log.createConsoleLogger("consoletest");
            logger.info("note");
            logger.warning("careful");
            logger.severe("broken");
            // FINE is below the logged level, and Log.exit must add no line, since exactly three
            // lines are expected.
            logger.fine("hidden");
            Log.exit(logger, "consoletest");
            for (Handler handler : logger.getHandlers()) {
                handler.flush();
            }
        } finally {
            System.setErr(err);
        }
        List<String> lines = out.toString().lines().toList();
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).endsWith("INFO consoletest: note"));
        assertTrue(lines.get(1).endsWith("WARNING consoletest: careful"));
        assertTrue(lines.get(2).endsWith("SEVERE consoletest: broken"));
    }
}
