package app.emoji;

/**
 * Helpers of the encoder schemas: each field descriptor takes its tag from the tag builder (b).
 */
public final class EncoderSupport {
    private EncoderSupport() {
    }

    /** Builds field with the tag of tag. */
    public static db.FieldDescriptor buildField(f.j_2 tag, y.FieldDescriptorBuilder field) {
        return field.withTag(tag.b).build();
    }

    /** Builds field with the tag of tag and starts the next field, called next. */
    public static y.FieldDescriptorBuilder nextField(f.j_2 tag, y.FieldDescriptorBuilder field, String next) {
        buildField(tag, field);
        return db.FieldDescriptor.a(next);
    }

    /** Builds the last field of a schema. */
    public static db.FieldDescriptor finishFields(f.j_2 tag, y.FieldDescriptorBuilder field) {
        return buildField(tag, field);
    }

    /** Refuses a null value. */
    public static void checkEncodable(Object value) {
        if (value == null) {
            throw new NullPointerException("null value cannot be encoded");
        }
    }
}
