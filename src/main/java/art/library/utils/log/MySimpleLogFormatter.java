/*
 * Builds each record's text in a StringWriter through a PrintWriter; println ends the line with
 * the platform's line separator.
 */
package art.library.utils.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One plain line per record (time, level, logger, message), followed by the thrown trace if any.
 */
public class MySimpleLogFormatter extends Formatter {

    @Override
    public String format(LogRecord record) {
        // A new formatter for each record, since SimpleDateFormat keeps state while it formats.
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println(formato.format(record.getMillis()) + " " + record.getLevel() + " " + record.getLoggerName() + ": " + formatMessage(record));
        if (record.getThrown() != null) {
            record.getThrown().printStackTrace(pw);
        }
        // Flushed so all written text is in the buffer before it is read.
        pw.flush();
        return sw.toString();
    }
}
