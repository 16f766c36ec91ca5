/*
 * Builds a table once, at class load, from positions in StringUtils2.values(21) to small case
 * numbers. Positions 2 to 20 map to 1 to 19, and every other position stays 0. Reading
 * ordinalMap[i] at those positions therefore gives i - 1; for example, position 5 gives 4.
 */
package app.liveness;

import app.capture.StringUtils2;

public abstract class ErrorCodeIndex {
    // switch lookup table indexed by error code ordinal
    public static final int[] ordinalMap;

    static  {
        // The length follows the values array, which must hold at least 21 entries. A shorter
        // array makes an assignment below throw ArrayIndexOutOfBoundsException, which the
        // NoSuchFieldError catches do not stop.
        ordinalMap = new int[StringUtils2.values(21).length];
        try {ordinalMap[2] = 1;} catch (NoSuchFieldError e) {}
        try {ordinalMap[3] = 2;} catch (NoSuchFieldError e) {}
        try {ordinalMap[4] = 3;} catch (NoSuchFieldError e) {}
        try {ordinalMap[5] = 4;} catch (NoSuchFieldError e) {}
        try { ordinalMap[6] = 5;} catch (NoSuchFieldError e) {}
        try { ordinalMap[7] = 6;} catch (NoSuchFieldError e) {}
        try { ordinalMap[8] = 7;} catch (NoSuchFieldError e) {}
        try { ordinalMap[9] = 8;} catch (NoSuchFieldError e) {}
        try { ordinalMap[10] = 9;} catch (NoSuchFieldError e) {}
        try { ordinalMap[11] = 10;} catch (NoSuchFieldError e) {}
        try { ordinalMap[12] = 11;} catch (NoSuchFieldError e) {}
        try { ordinalMap[13] = 12;} catch (NoSuchFieldError e) {}
        try { ordinalMap[14] = 13;} catch (NoSuchFieldError e) {}
        try { ordinalMap[15] = 14;} catch (NoSuchFieldError e) {}
        try { ordinalMap[16] = 15;} catch (NoSuchFieldError e) {}
        try { ordinalMap[17] = 16;} catch (NoSuchFieldError e) {}
        try { ordinalMap[18] = 17;} catch (NoSuchFieldError e) {}
        try { ordinalMap[19] = 18;} catch (NoSuchFieldError e) {}
        try { ordinalMap[20] = 19;} catch (NoSuchFieldError e) {}
    }
}
