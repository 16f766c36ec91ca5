/*
 * Appending contract that also takes formatting options on each call.
 */
package app.json;

import java.io.IOException;

public interface JsonOptionsAppendable extends JsonAppendable {
    void writeJsonWithOptions(StringBuilder sb, JsonFormatOptions jsonFormatOptions) throws IOException;
}
