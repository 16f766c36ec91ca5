/*
 * Gathers static helpers with no fields of their own: names for integer state codes, lookups from
 * small integer codes to ints and bracket characters, index and offset arithmetic, string-building
 * shortcuts, fixed single-provider service iterators, and guards that raise ClassCastException.
 * The code lookups differ on unknown input. Some return the four-letter string "null" and others
 * throw NullPointerException via throw null, so callers must pass codes inside each method's
 * range.
 */
package app.common;

import android.view.View;

import androidx.compose.ui.input.key.a_2;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import checks.NullCheckedType;
import descriptors.CastDescriptor;
import coroutines.CoroutineHandlerProvider;
import coroutines.InternalServiceProvider;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class Utils {
    /**
     * Codes start at 1. A code of 0, or any value outside 1 to 5, gives the text "null", not a
     * null reference.
     */
    public static String layoutStateName(int state) {
        switch (state) {
            case 1:
                return "Measuring";
            case 2:
                return "LookaheadMeasuring";
            case 3:
                return "LayingOut";
            case 4:
                return "LookaheadLayingOut";
            case 5:
                return "Idle";
            default:
                return "null";
        }
    }

    /**
     * Same convention as layoutStateName: codes 1 to 8 are named, and any other value gives the
     * text "null".
     */
    public static String anchorTypeName(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    /**
     * Maps codes 1 to 21 to fixed int values, with code 1 giving -1. Any other code throws
     * NullPointerException.
     */
    public static int keyCodeFor(int ctrl) {
        switch (ctrl) {
            case 1:
                return -1;
            case 2:
                return 200;
            case 3:
                return 231;
            case 4:
                return 246;
            case 5:
                return 230;
            case 6:
                return 232;
            case 7:
                return 233;
            case 8:
                return 234;
            case 9:
                return 235;
            case 10:
                return 236;
            case 11:
                return 239;
            case 12:
                return 240;
            case 13:
                return 242;
            case 14:
                return 243;
            case 15:
                return 244;
            case 16:
                return 237;
            case 17:
                return 238;
            case 18:
                return 245;
            case 19:
                return 247;
            case 20:
                return 248;
            case 21:
                return 249;
            default:
                throw null;
        }
    }

    /**
     * Odd codes 1 and 3 give a brace and even codes 2 and 4 a square bracket. closeBracket returns
     * the matching closer for the same code, so the two always pair.
     */
    public static char openBracket(int binop) {
        switch (binop) {
            case 1:
                return '{';
            case 2:
                return '[';
            case 3:
                return '{';
            case 4:
                return '[';
            default:
                throw null;
        }
    }

    public static char closeBracket(int binop) {
        switch (binop) {
            case 1:
                return '}';
            case 2:
                return ']';
            case 3:
                return '}';
            case 4:
                return ']';
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 3 give false and 4 to 5 give true. Anything else throws NullPointerException.
     */
    public static boolean isSpecialFlag(int parentJob) {
        switch (parentJob) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * The row is scaled by the column count and both offsets are added, so row 2, cols 3, i2 1 and
     * j2 0 give 7. Large products wrap as Java int arithmetic does.
     */
    public static int linearIndex(int row, int cols, int i2, int j2) {
        return (row * cols) + i2 + j2;
    }

    /**
     * BigInteger.mod returns a value in [0, mod), so a negative expected still gives a
     * non-negative result: mod 7 with -3 gives 4. A mod of zero or less throws
     * ArithmeticException, and intValue keeps only the low 32 bits.
     */
    public static int modToInt(long mod, BigInteger expected) {
        return expected.mod(BigInteger.valueOf(mod)).intValue();
    }

    /**
     * The index counts back from the end, so 1 gives the last element and size gives the first. An
     * index of 0 or one above size throws IndexOutOfBoundsException.
     */
    public static Object fromEnd(ArrayList lst, int index) {
        return lst.get(lst.size() - index);
    }

    /**
     * The builder is changed in place and its whole contents are returned, not just the hex
     * digits. For example, 255 appends "ff".
     */
    public static String appendHex(int data, StringBuilder sb) {
        sb.append(Integer.toHexString(data));
        return sb.toString();
    }

    /**
     * Appends the int's decimal digits, so "id" with 3 gives "id3".
     */
    public static String appendInt(String data, int ordinal) {
        return new StringBuilder(data).append(ordinal).toString();
    }

    /**
     * Joins the four parts in argument order, so ("a", 1, "b", 2) gives "a1b2".
     */
    public static String concatMixed(String prefix, int pending, String suffix, int ordinal) {
        return new StringBuilder(prefix).append(pending).append(suffix).append(ordinal).toString();
    }

    public static String concatObject(String data, Object ex) {
        return new StringBuilder(data).append(ex).toString();
    }

    /**
     * A null on either side becomes the text "null" under Java string concatenation.
     */
    public static String concat(String strFromNumber, String value) {
        return strFromNumber + value;
    }

    public static String concat3(String prefix, String value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Like appendHex, this helper and the two after it change the passed builder and return its
     * full text.
     */
    public static String appendObjectAndChar(StringBuilder sb, Object value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBoolAndString(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Supplies an iterator over a single fixed provider. Any Throwable raised while building it is
     * rethrown as ServiceConfigurationError with the same message and cause, the error type
     * ServiceLoader uses for provider failures.
     */
    public static Iterator loadCoroutineHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new CoroutineHandlerProvider()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void requireValidKeys(int key1, int key2, int key3, int key4, int key5) {
        a_2.a(key1);
        a_2.a(key2);
        a_2.a(key3);
        a_2.a(key4);
        a_2.a(key5);
    }

    /**
     * Returns normally only for a null view, and any non-null view raises ClassCastException.
     */
    public static void throwIfNonNullView(View view) {
        if (view != null) {
            throw new ClassCastException();
        }
    }

    public static void throwIfNonNullType(NullCheckedType type) {
        if (type != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws on every call, whatever the argument, null included.
     */
    public static void throwCast(Object value) {
        throw new ClassCastException();
    }

    public static void throwCastDescriptor(CastDescriptor descriptor) {
        throw new ClassCastException();
    }

    /**
     * Subtracts the row's start, row times offset, from position and scales the remainder by
     * width. Row 2, offset 10, position 25 and width 4 give (25 - 20) * 4 = 20.
     */
    public static int computeOffset(int row, int offset, int position, int width) {
        return (position - (row * offset)) * width;
    }

    /**
     * Codes 1 to 4 are named, and any other value gives the text "null".
     */
    public static String workStateName(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }

    public static Iterator loadInternalServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new InternalServiceProvider()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Unlike most of the other name lookups, a code outside 1 to 9 throws NullPointerException
     * instead of returning "null".
     */
    public static String constraintSideName(int side) {
        switch (side) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }
}
