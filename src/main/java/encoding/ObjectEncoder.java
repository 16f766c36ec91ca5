package encoding;

import java.io.IOException;

/**
 * Writes the fields of a value into an encoder context.
 */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
