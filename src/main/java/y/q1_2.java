package y;

import descriptor.DescriptorBuilder;

/**
 * The field descriptor builder under the name the schema classes use: a DescriptorBuilder.
 */
public final class q1_2 extends DescriptorBuilder {
    public q1_2(String name) {
        super(name);
    }
}
