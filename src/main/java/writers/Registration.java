package writers;

/**
 * A converter registered for a type and all its subtypes.
 */
public final class Registration {
    public final Class type;
    public final ValueConverter converter;

    public Registration(Class type, ValueConverter converter) {
        this.type = type;
        this.converter = converter;
    }
}
