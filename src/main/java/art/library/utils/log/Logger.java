/*
 * Base for annotation loggers: it holds a name, a retention period in days and a cap on the
 * in-memory annotation list, and leaves adding, saving and deleting to subclasses. getAnnotations
 * and setAnnotationList hand over the live list rather than a copy, so callers and the logger
 * share it. No method synchronizes.
 */
package art.library.utils.log;

import java.util.ArrayList;
import java.util.List;

public abstract class Logger {

    protected List<Annotation> lannotation = new ArrayList<Annotation>();

    protected String name = null;
    protected int annotationDays = 0;
    protected int annotationMemorySize = 0;

    public Logger(String name, int annotationDays, int annotationMemorySize){
        this.name = name;
        this.annotationDays = annotationDays;
        this.annotationMemorySize = annotationMemorySize;
    }

    public String getName() {
        return name;
    }

    public void clearAnnotations() {
        lannotation.clear();
    }

    public List<Annotation> getAnnotations(){
        return lannotation;
    }

    /**
     * Keeps only entries strictly newer than the argument: passing the last timestamp seen returns
     * just what arrived since, excluding entries with that exact time.
     */
    public List<Annotation> getAnnotations(long timestamp){
        List<Annotation> result = new ArrayList<Annotation>();
        for(Annotation annotation : lannotation){
            if(annotation.timestamp>timestamp)
                result.add(annotation);
        }
        return result;
    }

    /**
     * Replaces the list outright; the memory cap is enforced only by later adds.
     */
    public void setAnnotationList(List<Annotation> lannotation){
        this.lannotation = lannotation;
    }

    public void removeAnnotation(Annotation annotation){
        // Annotation does not override equals, so this removes by identity, and only the first
        // occurrence.
        lannotation.remove(annotation);
    }

    public abstract void addAnnotation(Annotation annotation);

    public abstract void saveAnnotation(Annotation annotation);

    public abstract void saveAnnotation(String group, String message);

    public abstract void saveAnnotation(String group, String message, String value);

    public abstract void delete(long timestamp);
}
