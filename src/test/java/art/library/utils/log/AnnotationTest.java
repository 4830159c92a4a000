/*
 * Checks that Jackson turns an Annotation into a JSON tree with exactly six named keys, some
 * holding spaces, and reads that tree back into an Annotation with the same values; with root
 * wrapping on, the output is nested under an "Annotation" key.
 */
package art.library.utils.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

class AnnotationTest {

    @Test
    void mapsToAndFromJsonUnderItsKeys() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Annotation annotation = new Annotation(5L, "g", "m", "v", new Exception("e"));
        JsonNode json = mapper.valueToTree(annotation);
        Set<String> keys = new HashSet<>();
        json.fieldNames().forEachRemaining(keys::add);
        assertEquals(Set.of("Timestamp", "Group", "Message", "Value", "Exception message", "Stack trace"), keys);

        Annotation back = mapper.treeToValue(json, Annotation.class);
        assertEquals(5L, back.timestamp);
        assertEquals("e", back.exceptionMessage);
        // The stack trace text depends on where the exception was created, so it is compared with
        // the source object's field rather than with a literal.
        assertEquals(annotation.stackTrace, back.stackTrace);
        assertTrue(mapper.writer(SerializationFeature.WRAP_ROOT_VALUE).writeValueAsString(annotation).startsWith("{\"Annotation\":{"));
    }
}
