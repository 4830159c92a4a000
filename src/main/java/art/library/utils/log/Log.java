/*
 * Builds java.util.logging loggers that route INFO, WARNING and SEVERE records to separate
 * outputs: three HTML files under a Log folder in the working directory, or three console
 * handlers. The INFO and WARNING handlers have filters accepting only their exact level; the
 * SEVERE handler relies on its level alone. Both factories turn off parent handlers and log an
 * entering record, and exit logs the matching exiting record. getLogger returns the same instance
 * for a name, so calling a factory twice for one name adds a second set of handlers.
 */
package art.library.utils.log;

import java.io.File;
import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class Log {

    public static java.util.logging.Logger createHTMLLogger(String loggerName){
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(loggerName);
        logger.setLevel(Level.ALL);
        // Handler levels alone would let a WARNING record into the INFO file too. With the filter,
        // a WARNING record passes only fhWarning: it fails fhInfo's filter and is below fhSevere's
        // level.
        Filter filterInfo = new Filter() {
            @Override
            public boolean isLoggable(LogRecord record) {
                return (record.getLevel() == Level.INFO);
            }
        };
        Filter filterWarning = new Filter() {
            @Override
            public boolean isLoggable(LogRecord record) {
                return (record.getLevel() == Level.WARNING);
            }
        };

        try {
            MyHtmlFormatter formatter = new MyHtmlFormatter();

            // Resolves to <working directory>/Log/<loggerName>_Info.html. mkdir creates only the
            // Log folder, relying on the working directory existing.
            File fileInfo = new File(new File("").getCanonicalPath() + "/Log/" + loggerName + "_Info.html");
            fileInfo.getParentFile().mkdir();
            // Limit 500000 bytes, one file, append mode. With a single generation, passing the
            // limit makes the handler reopen the file empty.
            FileHandler fhInfo = new FileHandler(fileInfo.getCanonicalPath(), 500000, 1, true);
            fhInfo.setLevel(Level.INFO);
            fhInfo.setFilter(filterInfo);
            logger.addHandler(fhInfo);
            fhInfo.setFormatter(formatter);

            File fileWarning = new File(new File("").getCanonicalPath() + "/Log/" + loggerName + "_Warning.html");
            FileHandler fhWarning = new FileHandler(fileWarning.getCanonicalPath(), 500000, 1, true);
            fhWarning.setLevel(Level.WARNING);
            fhWarning.setFilter(filterWarning);
            logger.addHandler(fhWarning);
            fhWarning.setFormatter(formatter);

            File fileSevere = new File(new File("").getCanonicalPath() + "/Log/" + loggerName + "_Severe.html");
            FileHandler fhSevere = new FileHandler(fileSevere.getCanonicalPath(), 500000, 1, true);
            fhSevere.setLevel(Level.SEVERE);
            logger.addHandler(fhSevere);
            fhSevere.setFormatter(formatter);

            // Without this, records would also reach the root logger's default console handler and
            // print twice.
            logger.setUseParentHandlers(false);
            // entering logs at FINER, below every handler's level, so none of these handlers
            // output it.
            logger.entering(loggerName, "doIT");
        } catch (IOException ex) {
            // Handlers added before the failure stay attached. Parent handlers may still be on, so
            // this record can reach the root console.
            java.util.logging.Logger.getLogger(loggerName).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            java.util.logging.Logger.getLogger(loggerName).log(Level.SEVERE, null, ex);
        }
        return logger;
    }

    public static java.util.logging.Logger createConsoleLogger(String loggerName){
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(loggerName);
        logger.setLevel(Level.ALL);

        Filter filterInfo = new Filter() {
            @Override
            public boolean isLoggable(LogRecord record) {
                return (record.getLevel() == Level.INFO);
            }
        };
        Filter filterWarning = new Filter() {
            @Override
            public boolean isLoggable(LogRecord record) {
                return (record.getLevel() == Level.WARNING);
            }
        };

        MySimpleLogFormatter formatter = new MySimpleLogFormatter();

        // ConsoleHandler writes to System.err, so all three levels share one stream and differ
        // only by filter.
        ConsoleHandler chInfo = new ConsoleHandler();
        chInfo.setLevel(Level.INFO);
        chInfo.setFilter(filterInfo);
        logger.addHandler(chInfo);
        chInfo.setFormatter(formatter);

        ConsoleHandler chWarning = new ConsoleHandler();
        chWarning.setLevel(Level.WARNING);
        chWarning.setFilter(filterWarning);
        logger.addHandler(chWarning);
        chWarning.setFormatter(formatter);

        ConsoleHandler chSevere = new ConsoleHandler();
        chSevere.setLevel(Level.SEVERE);
        logger.addHandler(chSevere);
        chSevere.setFormatter(formatter);

        logger.setUseParentHandlers(false);
        logger.entering(loggerName, "doIT");

        return logger;
    }

    /**
     * Pairs with the factories' entering call. It is also logged at FINER, so these handlers drop
     * it.
     */
    public static void exit(java.util.logging.Logger logger, String loggerName){
        logger.exiting(loggerName, "doIT");
    }

}
