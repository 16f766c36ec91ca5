/*
 * A hash map that writes itself as a JSON object through the registry's map converter. Every path
 * ends in writeMap, which writes the literal null for a null map. mapToJson wraps writeMap with a
 * new StringBuilder and discards IOException, so a failed write returns partial text instead of
 * throwing. Methods that take no options use Jsons.DEFAULT_OPTIONS.
 */
package app.json;

import writers.ConverterRegistry;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class JsonObject extends HashMap implements JsonOptionsSerializable, JsonOptionsAppendable {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Static, so any Map can be rendered, not just a JsonObject.
     */
    public static String mapToJson(Map map, JsonFormatOptions jsonFormatOptions) {
        StringBuilder sb = new StringBuilder();
        try {
            writeMap(map, sb, jsonFormatOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    public static void writeMap(Map map, StringBuilder sb, JsonFormatOptions jsonFormatOptions) throws IOException {
        if (map == null) {
            sb.append("null");
        } else {
            ConverterRegistry.MAP.write(map, sb, jsonFormatOptions);
        }
    }

    @Override
    public final String toString() {
        return mapToJson(this, Jsons.DEFAULT_OPTIONS);
    }

    @Override
    public final String toJsonWithOptions(JsonFormatOptions jsonFormatOptions) {
        return mapToJson(this, jsonFormatOptions);
    }

    @Override
    public final String toJson() {
        return mapToJson(this, Jsons.DEFAULT_OPTIONS);
    }

    @Override
    public final void writeJsonWithOptions(StringBuilder sb, JsonFormatOptions jsonFormatOptions) throws IOException {
        writeMap(this, sb, jsonFormatOptions);
    }

    @Override
    public final void writeJson(StringBuilder sb) throws IOException {
        writeMap(this, sb, Jsons.DEFAULT_OPTIONS);
    }
}
