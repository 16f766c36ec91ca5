// Stand-in for the play-services sectioned-parcel reader that the app ships under the obfuscated
// name com.bumptech.glide.e_2: reads what parcelio.ParcelWriter writes (int header with the id in
// the low 16 bits and the size in the high 16 bits, 0xFFFF meaning the size follows; object
// sections have id 20293). Only the members the parcel creators call.
package com.bumptech.glide;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class e_2 {
    private e_2() {
    }

    /** Size of the field whose header is given. */
    public static int G(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int M(Parcel parcel) {
        int header = parcel.readInt();
        int size = G(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void y(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** Skips a field. */
    public static void J(Parcel parcel, int header) {
        int size = G(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that a fixed-width field has the expected size. */
    public static void O(Parcel parcel, int header, int expected) {
        int size = G(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int D(Parcel parcel, int header) {
        O(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean B(Parcel parcel, int header) {
        O(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long E(Parcel parcel, int header) {
        O(parcel, header, 8);
        return parcel.readLong();
    }

    public static Long F(Parcel parcel, int header) {
        int size = G(parcel, header);
        if (size == 0) {
            return null;
        }
        if (size != 8) {
            throw new BadParcelableException("Expected size 8 got " + size);
        }
        return parcel.readLong();
    }

    public static float C(Parcel parcel, int header) {
        O(parcel, header, 4);
        return parcel.readFloat();
    }

    /** Runs read inside a variable-size field and leaves the position at the field's end. */
    private interface Read<T> {
        T from(Parcel parcel);
    }

    private static <T> T field(Parcel parcel, int header, Read<T> read) {
        int size = G(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.from(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String q(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readString);
    }

    public static String[] r(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createStringArray);
    }

    public static byte[] j(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createByteArray);
    }

    public static int[] l(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createIntArray);
    }

    public static ArrayList<String> m(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createStringArrayList);
    }

    public static Bundle i(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readBundle);
    }

    public static Parcelable o(Parcel parcel, int header, Parcelable.Creator creator) {
        return field(parcel, header, p -> (Parcelable) creator.createFromParcel(p));
    }

    public static Object[] s(Parcel parcel, int header, Parcelable.Creator creator) {
        return field(parcel, header, p -> p.createTypedArray(creator));
    }

    public static <T> ArrayList<T> t(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(parcel, header, p -> p.createTypedArrayList(creator));
    }

    /** Compose's collectAsState: the remembered state, starting at initial (no collection runs here). */
    public static ocr.ComposeState f(Object flow, Object initial, Object context, ocr.Composer composer, int changed) {
        ocr.ComposerImpl c = (ocr.ComposerImpl) composer;
        Object state = c.rememberedValue();
        if (state == ocr.ComposerDefaults.EMPTY) {
            state = new ocr.ComposeState(initial);
            c.updateRememberedValue(state);
        }
        return (ocr.ComposeState) state;
    }

    /** Compose's rememberUpdatedState: one remembered state, set to value on every pass. */
    public static ocr.ComposeState H(Object value, ocr.Composer composer) {
        ocr.ComposerImpl c = (ocr.ComposerImpl) composer;
        Object state = c.rememberedValue();
        if (state == ocr.ComposerDefaults.EMPTY) {
            state = new ocr.ComposeState(value);
            c.updateRememberedValue(state);
        }
        ((ocr.ComposeState) state).value = value;
        return (ocr.ComposeState) state;
    }
}
