package writers;

import app.json.JsonFormatOptions;

import java.io.IOException;

/**
 * Appends the JSON text of one value.
 */
public interface ValueConverter {
    void write(Object value, StringBuilder sb, JsonFormatOptions options) throws IOException;
}
