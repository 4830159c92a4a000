package art.library.utils.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Writes each record as a row of an HTML table: time, level, message and the thrown trace. The
 * head and tail open and close the page each time a handler opens or closes its file.
 */
public class MyHtmlFormatter extends Formatter {

    @Override
    public String format(LogRecord record) {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
        String trace = "";
        if (record.getThrown() != null) {
            StringWriter sw = new StringWriter();
            record.getThrown().printStackTrace(new PrintWriter(sw));
            trace = sw.toString();
        }
        return "<tr><td>" + formato.format(record.getMillis()) + "</td><td>" + record.getLevel()
                + "</td><td>" + escape(formatMessage(record)) + "</td><td><pre>" + escape(trace) + "</pre></td></tr>\n";
    }

    @Override
    public String getHead(Handler handler) {
        return "<html>\n<head><meta charset=\"UTF-8\"></head>\n<body>\n<table border=\"1\">\n"
                + "<tr><th>Time</th><th>Level</th><th>Message</th><th>Exception</th></tr>\n";
    }

    @Override
    public String getTail(Handler handler) {
        return "</table>\n</body>\n</html>\n";
    }

    // Stack traces hold names such as <init>, which a browser would take as tags.
    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
