package app.json;

/**
 * Contract for objects that render themselves as a JSON string.
 */
public interface JsonSerializable {
    String toJson();
}
