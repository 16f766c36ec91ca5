package encoding;

import descriptor.DescriptorBuilder;

/**
 * Starts field descriptors; the same as db.c_2.a.
 */
public final class Descriptors {
    private Descriptors() {
    }

    public static DescriptorBuilder builder(String name) {
        return db.c_2.a(name);
    }
}
