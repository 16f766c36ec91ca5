package db;

import encoding.ObjectEncoder;

import java.io.IOException;

/**
 * The object encoder under the name the schema classes use; a is its encode.
 */
public interface d_2 extends ObjectEncoder {
    void a(Object value, Object context) throws IOException;

    @Override
    default void encode(Object value, Object context) throws IOException {
        a(value, context);
    }
}
