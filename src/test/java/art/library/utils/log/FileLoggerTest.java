/*
 * Tests the two ways FileLogger takes an annotation. Saving writes it as a semicolon-separated
 * line ending in CRLF to a file named after the day of its timestamp, and also keeps it in memory.
 * Showing only keeps it in a memory list capped by the size argument, dropping the oldest first. A
 * separate test checks that delete removes dated .log files up to a given day and leaves other
 * files alone.
 */
package art.library.utils.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileLoggerTest {

    @TempDir
    Path dir;

    /**
     * Rebuilds the day file name the logger is expected to use, so a timestamp on 2 January 2020
     * in the local zone gives "02-01-2020.log".
     */
    private static String day(long timestamp) {
        return new SimpleDateFormat("dd-MM-yyyy").format(timestamp) + ".log";
    }

    private static List<String> messages(List<Annotation> annotations) {
        return annotations.stream().map(a -> a.message).collect(Collectors.toList());
    }

    @Test
    void everySaveFormWritesALineToTheDayFileOfItsTimestamp() throws Exception {
        FileLogger logger = new FileLogger("app", "events", 7, 10, dir.toString());
        logger.saveAnnotation("g", "plain");
        logger.saveAnnotation("g", "valued", "42");
        logger.saveAnnotation("g", "failed", new Exception("boom"));
        logger.saveAnnotation("g", "both", "7", new IllegalStateException("bad"));
        // A fixed instant far in the past, so this annotation goes to a different day file from
        // the other four.
        long old = 1_000_000_000_000L;
        logger.saveAnnotation(new Annotation(old, "g", "dated", "v"));

        String today = Files.readString(dir.resolve("events").resolve(day(System.currentTimeMillis())));
        // Fields run timestamp, group, message, value, exception message, stack trace; a missing
        // value prints empty and a missing exception prints null for its message.
        assertTrue(today.contains(";g;plain;;null;\r\n"));
        assertTrue(today.contains(";g;valued;42;null;\r\n"));
        assertTrue(today.contains(";g;failed;;boom;java.lang.Exception: boom"));
        assertTrue(today.contains(";g;both;7;bad;java.lang.IllegalStateException: bad"));
        String dated = Files.readString(dir.resolve("events").resolve(day(old)));
        assertTrue(dated.startsWith(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS").format(old) + ";g;dated;v;null;null\r\n"));
        // All five saves are also held in memory, within the cap of 10.
        assertEquals(5, logger.getAnnotations().size());
    }

    @Test
    void memoryKeepsTheNewestUpToItsSizeAndWritesNothing() {
        FileLogger logger = new FileLogger("app", 7, 2, dir.toString());
        logger.showAnnotation(new Annotation(1, "g", "first"));
        logger.showAnnotation(new Annotation(2, "g", "second"));
        logger.showAnnotation(new Annotation(3, "g", "third"));
        assertEquals(List.of("second", "third"), messages(logger.getAnnotations()));
        // With the argument 2, only the entry stamped 3 comes back of the two held.
        assertEquals(List.of("third"), messages(logger.getAnnotations(2)));

        logger.removeAnnotation(logger.getAnnotations().get(0));
        assertEquals(List.of("third"), messages(logger.getAnnotations()));
        logger.clearAnnotations();
        assertTrue(logger.getAnnotations().isEmpty());
        // Showing wrote nothing, so no folder for "app" appears.
        assertFalse(Files.exists(dir.resolve("app")));

        // A cap of 0 keeps nothing in memory.
        FileLogger off = new FileLogger("off", 7, 0, dir.toString());
        off.showAnnotation("g", "kept nowhere");
        assertTrue(off.getAnnotations().isEmpty());
    }

    @Test
    void deleteRemovesDayFilesUpToTheDateAndKeepsTheRest() throws Exception {
        Path folder = Files.createDirectories(dir.resolve("app"));
        for (String name : List.of("01-01-2020.log", "02-01-2020.log", "03-01-2020.log", "notes.txt")) {
            Files.createFile(folder.resolve(name));
        }
        // Midnight of 2 January in local time; both that day's file and the earlier one go, while
        // notes.txt, which has no date name, stays.
        long second = new SimpleDateFormat("dd-MM-yyyy").parse("02-01-2020").getTime();
        new FileLogger("app", 7, 10, dir.toString()).delete(second);
        Set<String> left = Set.of(folder.toFile().list());
        assertEquals(Set.of("03-01-2020.log", "notes.txt"), left);
    }
}
