package writers;

import app.json.JsonFormatOptions;

import java.io.IOException;
import java.util.Date;

/**
 * Converter of the value types with their own form, picked by kind: 0 Double and 2 Float (a
 * non-finite value as null), 1 Date (its text as a string), 3 to 8 the int, short, long, float,
 * double and boolean arrays, 9 String.
 */
public final class PrimitiveConverter implements ValueConverter {
    public final int kind;

    public PrimitiveConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(Object value, StringBuilder sb, JsonFormatOptions options) throws IOException {
        switch (kind) {
            case 0:
            case 2:
                double number = ((Number) value).doubleValue();
                sb.append(Double.isInfinite(number) || Double.isNaN(number) ? "null" : value.toString());
                return;
            case 1:
                options.writeString(sb, ((Date) value).toString());
                return;
            case 9:
                options.writeString(sb, (String) value);
                return;
            default:
                sb.append('[');
                int length = java.lang.reflect.Array.getLength(value);
                for (int index = 0; index < length; index++) {
                    if (index > 0) {
                        sb.append(',');
                    }
                    sb.append(java.lang.reflect.Array.get(value, index));
                }
                sb.append(']');
        }
    }
}
