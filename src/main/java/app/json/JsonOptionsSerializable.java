/*
 * Serialization contract that returns JSON built with caller-supplied formatting options.
 */
package app.json;

public interface JsonOptionsSerializable extends JsonSerializable {
    String toJsonWithOptions(JsonFormatOptions jsonFormatOptions);
}
