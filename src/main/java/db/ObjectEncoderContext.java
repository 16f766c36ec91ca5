package db;

import encoding.EncoderContext;

/**
 * The encoder context under the name the schema classes use.
 */
public interface ObjectEncoderContext extends EncoderContext {
}
