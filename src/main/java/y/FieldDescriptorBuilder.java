package y;

import descriptor.DescriptorBuilder;

/**
 * The field descriptor builder under the name the schema classes use: a DescriptorBuilder.
 */
public final class FieldDescriptorBuilder extends DescriptorBuilder {
    public FieldDescriptorBuilder(String name) {
        super(name);
    }
}
