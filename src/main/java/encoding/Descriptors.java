package encoding;

import descriptor.DescriptorBuilder;

/**
 * Starts field descriptors; the same as db.FieldDescriptor.a.
 */
public final class Descriptors {
    private Descriptors() {
    }

    public static DescriptorBuilder builder(String name) {
        return db.FieldDescriptor.a(name);
    }
}
