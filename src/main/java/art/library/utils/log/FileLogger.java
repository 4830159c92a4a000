/*
 * Keeps a bounded in-memory list of recent annotations and appends each saved one to a per-day
 * text file under annotationPath/folder, named from the annotation's date as dd-MM-yyyy.log.
 * saveAnnotation writes to disk and then to memory, while showAnnotation only adds to memory. Each
 * save also checks the clock: the first save during hour 0 of a day deletes files dated
 * annotationDays or more before today. The delete flag keeps that purge to once per midnight hour.
 * Errors in adding, saving and purging are caught and dropped.
 */
package art.library.utils.log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FileLogger extends Logger {

    public String annotationPath = null;

    /**
     * Set after the midnight purge and cleared by any save in another hour, so the next day's hour
     * 0 purges again.
     */
    private boolean delete = false;
    private String folder = null;

    public FileLogger(String name, String folder, int annotationDays, int annotationMemorySize, String annotationPath){
        super(name, annotationDays, annotationMemorySize);
        this.annotationPath = annotationPath;
        this.folder = folder;
    }

    /**
     * With no folder given, the files go under a subfolder named after the logger.
     */
    public FileLogger(String name, int annotationDays, int annotationMemorySize, String annotationPath){
        super(name, annotationDays, annotationMemorySize);
        this.annotationPath = annotationPath;
        folder = name;
    }

    @Override
    public void addAnnotation(Annotation annotation){
        try{
            // A memory size of 0 turns the in-memory list off entirely.
            if(annotationMemorySize == 0)
                return;
            // Evicts the oldest entry once the cap is reached; with a cap of 3 and [a,b,c], adding
            // d gives [b,c,d]. Only one entry is removed per add, so a longer list set through
            // setAnnotationList shrinks no further.
            if(lannotation.size()>=annotationMemorySize)
                lannotation.remove(0);
            lannotation.add(annotation);
        }catch (Exception ex){}
    }

    @Override
    public void saveAnnotation(Annotation annotation){
        // The file write comes first, so an entry that fails to be written is still kept in
        // memory.
        save(annotation);
        addAnnotation(annotation);
    }

    @Override
    public void saveAnnotation(String group, String message){
        saveAnnotation(new Annotation(group, message));
    }

    @Override
    public void saveAnnotation(String group, String message, String value){
        saveAnnotation(new Annotation(group, message, value));
    }

    public void saveAnnotation(String group, String message, Exception exception){
        saveAnnotation(new Annotation(group, message, exception));
    }

    public void saveAnnotation(String group, String message, String value, Exception exception){
        saveAnnotation(new Annotation(group, message, value, exception));
    }

    /**
     * Memory only: nothing reaches the log file.
     */
    public void showAnnotation(Annotation annotation){
        addAnnotation(annotation);
    }

    public void showAnnotation(String group, String message) {
        showAnnotation(new Annotation(group, message));
    }

    public void showAnnotation(String group, String message, String value) {
        showAnnotation(new Annotation(group, message, value));
    }

    public void showAnnotation(String group, String message, Exception exception) {
        showAnnotation(new Annotation(group, message, exception));
    }

    public void showAnnotation(String group, String message, String value, Exception exception) {
        showAnnotation(new Annotation(group, message, value, exception));
    }

    @Override
    public void delete(long timestamp){
        // Starts from this logger's own directory, so the purge touches only its files.
        delete(new File(annotationPath+"/"+folder), timestamp);
    }

    private void save(Annotation annotation){
        // During the first hour of the day, purge log files older than annotationDays (once per day)
        try{
            Calendar c = Calendar.getInstance();
            // Example: with annotationDays 7 and a save at 00:15 on the 10th, the cutoff is
            // midnight on the 3rd. The file for the 3rd parses to that same instant and is
            // deleted; the file for the 4th is kept.
            if(c.get(Calendar.HOUR_OF_DAY) == 0){
                if(!delete){
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    c.add(Calendar.DATE, -annotationDays);
                    delete(c.getTimeInMillis());
                    delete = true;
                }
            }else{
                delete = false;
            }
        }catch(Exception ex){}
        try{
            // SimpleDateFormat is not thread-safe, so fresh instances are made per call. Its
            // format method accepts the long timestamp as a Number of milliseconds.
            SimpleDateFormat formato1 = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat formato2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");

            File file = new File (annotationPath+"/"+folder+"/"+formato1.format(annotation.timestamp)+".log");
            // Creates annotationPath/folder when it is missing, for example after a purge has
            // removed it.
            file.getParentFile().mkdirs();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file, true));
            // Null fields print as the text "null", and nothing is escaped. A multi-line stack
            // trace or a ';' inside a field therefore spreads one entry across several lines or
            // columns. getBytes uses the platform default charset.
            String message = formato2.format(annotation.timestamp)+";"+annotation.group+";"+annotation.message+";"+annotation.value+";"+annotation.exceptionMessage+";"+annotation.stackTrace+"\r\n";
            // Locks on this logger instance, so concurrent writes by its threads don't interleave.
            // Each call still opens its own stream.
            synchronized (this){
                try{
                    bos.write(message.getBytes());
                }catch(Exception ex){
                }
            }
            bos.close();
        }catch(Exception ex){
        }
    }

    private void delete(File file, long timestamp){
        if(file.isDirectory()){
            for(File sub : file.listFiles())
                delete(sub, timestamp);
            // File.delete fails on a non-empty directory, so a directory, including the root
            // folder, disappears only once all its files were removed.
            file.delete();
        }else{
            try{
                // Log file names carry their date, e.g. "dd-MM-yyyy.log"
                SimpleDateFormat formato1 = new SimpleDateFormat("dd-MM-yyyy");
                // Names that don't parse as a dd-MM-yyyy date throw, and the exception leaves the
                // file in place.
                long filetimestamp = (formato1.parse(file.getName().replace(".log", ""))).getTime();
                if(timestamp >= filetimestamp)
                    file.delete();
            }catch(Exception ex){}
        }
    }

}
