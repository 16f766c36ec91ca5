package db;

import java.io.IOException;

/**
 * The object encoder under the name the schema classes use; a is its encode.
 */
public interface ObjectEncoder extends encoding.ObjectEncoder {
    void a(Object value, Object context) throws IOException;

    @Override
    default void encode(Object value, Object context) throws IOException {
        a(value, context);
    }
}
