package db;

/**
 * Descriptor of one encoded field: its name and its protobuf tag.
 */
public final class FieldDescriptor {
    public final String name;
    public final int tag;

    public FieldDescriptor(String name, int tag) {
        this.name = name;
        this.tag = tag;
    }

    /** Starts the descriptor of the field called name. */
    public static y.FieldDescriptorBuilder a(String name) {
        return new y.FieldDescriptorBuilder(name);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", tag=" + tag + "}";
    }
}
