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
    public static y.q1_2 a(String name) {
        return new y.q1_2(name);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", tag=" + tag + "}";
    }
}
