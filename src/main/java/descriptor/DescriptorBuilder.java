package descriptor;

/**
 * Builds the descriptor of one encoded field: its name and its protobuf tag.
 */
public class DescriptorBuilder {
    public final String name;
    public int tag;

    public DescriptorBuilder(String name) {
        this.name = name;
    }

    /** Sets the field's tag. */
    public DescriptorBuilder withTag(int tag) {
        this.tag = tag;
        return this;
    }

    public db.FieldDescriptor build() {
        return new db.FieldDescriptor(name, tag);
    }
}
