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

    public db.c_2 build() {
        return new db.c_2(name, tag);
    }
}
