/*
 * A list that writes itself as JSON by passing itself to the registry's iterable converter. The
 * methods that return a String build a new StringBuilder and discard any IOException, so a failed
 * write returns whatever text was appended before it. The append methods let the exception reach
 * the caller instead. Calls that take no options use Jsons.DEFAULT_OPTIONS.
 */
package app.json;

import writers.ConverterRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonArray extends ArrayList implements List, JsonOptionsSerializable, JsonOptionsAppendable {
    @Override
    public final String toString() {
        JsonFormatOptions jsonFormatOptions = Jsons.DEFAULT_OPTIONS;
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, jsonFormatOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override
    public final String toJsonWithOptions(JsonFormatOptions jsonFormatOptions) {
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, jsonFormatOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override
    public final String toJson() {
        JsonFormatOptions jsonFormatOptions = Jsons.DEFAULT_OPTIONS;
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, jsonFormatOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override
    public final void writeJsonWithOptions(StringBuilder sb, JsonFormatOptions jsonFormatOptions) throws IOException {
        writeIterable(this, sb, jsonFormatOptions);
    }

    @Override
    public final void writeJson(StringBuilder sb) throws IOException {
        writeIterable(this, sb, Jsons.DEFAULT_OPTIONS);
    }

    /**
     * Static, so any Iterable can be written, not just JsonArray; a null iterable becomes the
     * literal null and never reaches the converter.
     */
    public static void writeIterable(Iterable iterable, StringBuilder sb, JsonFormatOptions jsonFormatOptions) throws IOException {
        if (iterable == null) {
            sb.append("null");
        } else {
            ConverterRegistry.ITERABLE.write(iterable, sb, jsonFormatOptions);
        }
    }
}
