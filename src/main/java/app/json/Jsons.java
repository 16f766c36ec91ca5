/*
 * Holds the shared converter registry and the general entry point that turns any value into JSON
 * text. The static block first registers converters by exact class for strings, dates, numbers,
 * booleans and primitive arrays, then adds type registrations that are searched in list order.
 * writeValue tries the exact class, then the array case, then the first registration whose type
 * the class is assignable to, then a default object converter. It caches the result under the
 * exact class, so the search runs once per class.
 */
package app.json;

import writers.ConverterRegistry;
import writers.PrimitiveConverter;
import writers.Registration;
import writers.ValueConverter;

import escape.EscapeTable;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Jsons {
    public static final JsonFormatOptions DEFAULT_OPTIONS = JsonFormatOptions.DEFAULT;
    public static final ConverterRegistry CONVERTERS;
    public static final EscapeTable ESCAPE_TABLE;

    static {
        ConverterRegistry converterRegistry = new ConverterRegistry();
        converterRegistry.converters = new ConcurrentHashMap<>();
        converterRegistry.registrations = new LinkedList<>();
        converterRegistry.register(new PrimitiveConverter(9), String.class);
        converterRegistry.register(new PrimitiveConverter(0), Double.class);
        converterRegistry.register(new PrimitiveConverter(1), Date.class);
        converterRegistry.register(new PrimitiveConverter(2), Float.class);
        // Boolean shares the NUMBER converter with the integral and big-number classes.
        converterRegistry.register(ConverterRegistry.NUMBER, Integer.class, Long.class, Byte.class, Short.class, BigInteger.class, BigDecimal.class);
        converterRegistry.register(ConverterRegistry.NUMBER, Boolean.class);
        converterRegistry.register(new PrimitiveConverter(3), int[].class);
        converterRegistry.register(new PrimitiveConverter(4), short[].class);
        converterRegistry.register(new PrimitiveConverter(5), long[].class);
        converterRegistry.register(new PrimitiveConverter(6), float[].class);
        converterRegistry.register(new PrimitiveConverter(7), double[].class);
        converterRegistry.register(new PrimitiveConverter(8), boolean[].class);
        // writeValue takes the first matching entry in the registrations list. The position of
        // these entries therefore decides which converter a class matching several of them
        // receives; JsonArray, for example, is both a JsonOptionsAppendable and an Iterable.
        converterRegistry.registerInterface(JsonOptionsAppendable.class, ConverterRegistry.OPTIONS_APPENDABLE);
        converterRegistry.registerInterface(JsonAppendable.class, ConverterRegistry.APPENDABLE);
        converterRegistry.registerInterface(JsonOptionsSerializable.class, ConverterRegistry.OPTIONS_SERIALIZABLE);
        converterRegistry.registerInterface(JsonSerializable.class, ConverterRegistry.SERIALIZABLE);
        converterRegistry.registerInterface(Map.class, ConverterRegistry.MAP);
        converterRegistry.registerInterface(Iterable.class, ConverterRegistry.ITERABLE);
        converterRegistry.registerInterface(Enum.class, ConverterRegistry.ENUM);
        converterRegistry.registerInterface(Number.class, ConverterRegistry.NUMBER);
        CONVERTERS = converterRegistry;
        ESCAPE_TABLE = new EscapeTable(17);
    }

    public static void writeValue(Object obj, StringBuilder sb, JsonFormatOptions jsonFormatOptions) throws IOException {
        if (obj == null) {
            sb.append("null");
            return;
        }
        Class<?> cls = obj.getClass();
        ConverterRegistry converterRegistry = CONVERTERS;
        // Exact-class lookup only: a subclass of a registered class misses here and goes through
        // the search below.
        ValueConverter converter = (ValueConverter) converterRegistry.converters.get(cls);
        if (converter == null) {
            // Any array class without its own entry, such as String[] or byte[], uses ARRAY; the
            // six primitive array types registered above find their converter in the lookup
            // instead.
            if (cls.isArray()) {
                converter = ConverterRegistry.ARRAY;
            } else {
                Class<?> cls2 = obj.getClass();
                Iterator it = converterRegistry.registrations.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Registration registration = (Registration) it.next();
                        if (registration.type.isAssignableFrom(cls2)) {
                            converter = registration.converter;
                            break;
                        }
                    } else {
                        converter = null;
                        break;
                    }
                }
                // No registered type matched, so the catch-all converter is used.
                if (converter == null) {
                    converter = ConverterRegistry.DEFAULT_OBJECT;
                }
            }
            // Remember the chosen converter for this exact class
            converterRegistry.register(converter, cls);
        }
        converter.write(obj, sb, jsonFormatOptions);
    }
}
