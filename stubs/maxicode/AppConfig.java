// Stand-in for the renamed MaxiCode tables and text decoding of zxing: it hands out zxing's own
// (core 3.5.4) module-to-bit table, character sets and field readers, which zxing keeps package-private,
// so they are read by reflection.
package maxicode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AppConfig {
    /** For each of the 33 rows, the codeword bit of each of the 30 modules; negative: no bit. */
    public static final int[][] bitNumbers;
    /** The five code sets A to E, indexed by codeword value. */
    public static final String[] characterSets;

    private static final Method GET_INT;
    private static final Method GET_MESSAGE;

    static {
        try {
            Class<?> parser = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser");
            Class<?> text = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser");
            bitNumbers = (int[][]) open(parser.getDeclaredField("BITNR")).get(null);
            characterSets = (String[]) open(text.getDeclaredField("SETS")).get(null);
            GET_INT = text.getDeclaredMethod("getInt", byte[].class, byte[].class);
            GET_MESSAGE = text.getDeclaredMethod("getMessage", byte[].class, int.class, int.class);
            GET_INT.setAccessible(true);
            GET_MESSAGE.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static Field open(Field f) {
        f.setAccessible(true);
        return f;
    }

    /** The number whose bits, most significant first, are the given 1-based bits of the codewords. */
    public static int getInt(byte[] bytes, byte[] bitNumbers) {
        return (Integer) call(GET_INT, bytes, bitNumbers);
    }

    /** The text of len codewords from start, through the code set shifts and latches. */
    public static String getMessage(int start, int len, byte[] bytes) {
        return (String) call(GET_MESSAGE, bytes, start, len);
    }

    private static Object call(Method m, Object... args) {
        try {
            return m.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
