package app.emoji;

import app.common.FaceOvalResult;

import descriptor.DescriptorBuilder;

/**
 * Argument checks, and the helpers of the encoder schemas that take the tag from a
 * FaceOvalResult (tag).
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Builds field with the tag of tag and starts the next field, called next. */
    public static DescriptorBuilder nextField(FaceOvalResult tag, DescriptorBuilder field, String next) {
        lastField(tag, field);
        return db.FieldDescriptor.a(next);
    }

    /** Builds the last field of a schema. */
    public static db.FieldDescriptor lastField(FaceOvalResult tag, DescriptorBuilder field) {
        return field.withTag(tag.tag).build();
    }

    /** Refuses a null value. */
    public static void checkValue(Object value) {
        EncoderSupport.checkEncodable(value);
    }

    /** Returns value, refusing null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Always throws: value reached a state that must not occur. */
    public static void fail(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
