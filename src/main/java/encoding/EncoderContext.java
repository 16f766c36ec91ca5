package encoding;

import java.io.IOException;

/**
 * Where an encoder writes the fields of the value it encodes.
 */
public interface EncoderContext {
    EncoderContext a(db.FieldDescriptor field, Object value) throws IOException;
}
