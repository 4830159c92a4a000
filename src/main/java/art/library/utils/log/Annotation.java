/*
 * Holds one log entry: time in epoch milliseconds, group, message, value and optional exception
 * details, with Jackson property names so it serializes under the root "Annotation". Constructors
 * without a timestamp stamp the current clock. Those taking an Exception render its full stack
 * trace as text and copy its message, or set both to empty strings when the exception is null.
 * FileLogger writes these fields as one semicolon-separated line, while Logger keeps whole
 * instances in memory.
 */
package art.library.utils.log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The root name only applies when the Jackson ObjectMapper has root-value wrapping enabled.
 */
@JsonRootName ( "Annotation" )
public class Annotation {

    // Milliseconds since the epoch. Logger.getAnnotations(long) filters on it, and FileLogger
    // picks the daily file name and the line's time text from it.
    @JsonProperty ( "Timestamp" )
    public long timestamp = 0;

    @JsonProperty ( "Group" )
    public String group = null;

    @JsonProperty ( "Message" )
    public String message = null;

    @JsonProperty ( "Stack trace" )
    public String stackTrace = null;

    @JsonProperty ( "Exception message" )
    public String exceptionMessage = null;

    @JsonProperty ( "Value" )
    public String value = null;

    // Leaves every field at its default (timestamp 0, strings null); Jackson needs this
    // constructor to create an instance before it sets the properties.
    public Annotation(){
    }

    // Sets value and stackTrace to empty strings, but group and exceptionMessage keep their null
    // defaults.
    public Annotation(String message){
        timestamp = System.currentTimeMillis();
        this.message = message;
        value = "";
        stackTrace = "";
    }

    public Annotation(String group, String message){
        timestamp = System.currentTimeMillis();
        this.group = group;
        this.message = message;
        value = "";
        stackTrace = "";
    }

    public Annotation(String group, String message, String value){
        timestamp = System.currentTimeMillis();
        this.group = group;
        this.message = message;
        this.value = value;
        stackTrace = "";
    }

    public Annotation(String group, String message, Exception exception){
        timestamp = System.currentTimeMillis();
        this.group = group;
        this.message = message;
        this.value = "";
        if(exception!=null){
            // printStackTrace writes the exception's class, message, frames and causes into the
            // StringWriter, giving a multi-line text for stackTrace.
            StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            stackTrace = sw.toString();
            exceptionMessage = exception.getMessage();
        }else{
            stackTrace = "";
            exceptionMessage = "";
        }
    }

    public Annotation(String group, String message, String value, Exception exception){
        timestamp = System.currentTimeMillis();
        this.group = group;
        this.message = message;
        this.value = value;
        if(exception!=null){
            StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            stackTrace = sw.toString();
            exceptionMessage = exception.getMessage();
        }else{
            stackTrace = "";
            exceptionMessage = "";
        }
    }

    // Uses the caller's timestamp instead of the clock, so an entry can carry an earlier or later
    // time than its creation.
    public Annotation(long timestamp, String group, String message){
        this.timestamp = timestamp;
        this.group = group;
        this.message = message;
        value = "";
        stackTrace = "";
    }

    public Annotation(long timestamp, String group, String message, Exception exception){
        this.timestamp = timestamp;
        this.group = group;
        this.message = message;
        value = "";
        if(exception!=null){
            StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            stackTrace = sw.toString();
            exceptionMessage = exception.getMessage();
        }else{
            stackTrace = "";
            exceptionMessage = "";
        }
    }

    // This constructor sets neither stackTrace nor exceptionMessage, so both stay null.
    public Annotation(long timestamp, String group, String message, String value){
        this.timestamp = timestamp;
        this.group = group;
        this.message = message;
        this.value = value;
    }

    public Annotation(long timestamp, String group, String message, String value, Exception exception){
        this.timestamp = timestamp;
        this.group = group;
        this.message = message;
        this.value = value;
        if(exception!=null){
            StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            stackTrace = sw.toString();
            exceptionMessage = exception.getMessage();
        }else{
            stackTrace = "";
            exceptionMessage = "";
        }
    }

}
