package writers;

import app.json.JsonAppendable;
import app.json.JsonFormatOptions;
import app.json.JsonOptionsAppendable;
import app.json.JsonOptionsSerializable;
import app.json.JsonSerializable;
import app.json.Jsons;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

/**
 * The JSON writer's converters: by exact class in converters, and by supertype in registrations
 * (checked in order). The shared converters for the general kinds of value are the constants.
 */
public final class ConverterRegistry {
    /** Each item through Jsons.writeValue, comma-separated, inside brackets. */
    public static final ValueConverter ITERABLE = (value, sb, options) -> {
        sb.append('[');
        boolean first = true;
        for (Object item : (Iterable) value) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            Jsons.writeValue(item, sb, options);
        }
        sb.append(']');
    };

    /** Each entry as key:value, the key as a string (a null key as null), inside braces. */
    public static final ValueConverter MAP = (value, sb, options) -> {
        sb.append('{');
        boolean first = true;
        for (Object object : ((Map) value).entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            if (!first) {
                sb.append(',');
            }
            first = false;
            writeKey(entry.getKey(), sb, options);
            Jsons.writeValue(entry.getValue(), sb, options);
        }
        sb.append('}');
    };

    /** Numbers and booleans as their plain text. */
    public static final ValueConverter NUMBER = (value, sb, options) -> sb.append(value.toString());

    /** Any array: each element through Jsons.writeValue, inside brackets. */
    public static final ValueConverter ARRAY = (value, sb, options) -> {
        sb.append('[');
        int length = Array.getLength(value);
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(',');
            }
            Jsons.writeValue(Array.get(value, index), sb, options);
        }
        sb.append(']');
    };

    /** Any other object: its public instance fields as a JSON object. */
    public static final ValueConverter DEFAULT_OBJECT = (value, sb, options) -> {
        sb.append('{');
        boolean first = true;
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (!first) {
                sb.append(',');
            }
            first = false;
            writeKey(field.getName(), sb, options);
            try {
                Jsons.writeValue(field.get(value), sb, options);
            } catch (IllegalAccessException e) {
                sb.append("null");
            }
        }
        sb.append('}');
    };

    public static final ValueConverter OPTIONS_APPENDABLE = (value, sb, options) -> ((JsonOptionsAppendable) value).writeJsonWithOptions(sb, options);

    public static final ValueConverter APPENDABLE = (value, sb, options) -> ((JsonAppendable) value).writeJson(sb);

    public static final ValueConverter OPTIONS_SERIALIZABLE = (value, sb, options) -> sb.append(((JsonOptionsSerializable) value).toJsonWithOptions(options));

    public static final ValueConverter SERIALIZABLE = (value, sb, options) -> sb.append(((JsonSerializable) value).toJson());

    /** An enum constant as its name, written as a string. */
    public static final ValueConverter ENUM = (value, sb, options) -> options.writeString(sb, ((Enum) value).name());

    public Map converters;
    public List registrations;

    private static void writeKey(Object key, StringBuilder sb, JsonFormatOptions options) throws java.io.IOException {
        if (key == null) {
            sb.append("null");
        } else {
            options.writeString(sb, key.toString());
        }
        sb.append(':');
    }

    /** Uses converter for exactly these classes. */
    public void register(ValueConverter converter, Class... types) {
        for (Class type : types) {
            converters.put(type, converter);
        }
    }

    /** Uses converter for type and its subtypes, after the ones registered before. */
    public void registerInterface(Class type, ValueConverter converter) {
        registrations.add(new Registration(type, converter));
    }
}
