/*
 * Contract for objects that append their own JSON text to a builder.
 */
package app.json;

import java.io.IOException;

public interface JsonAppendable {
    void writeJson(StringBuilder sb) throws IOException;
}
