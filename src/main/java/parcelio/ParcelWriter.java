package parcelio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the sectioned parcel layout that the parcel creators read back: an object or field
 * section starts with an int header whose low 16 bits are the id and whose high 16 bits are the
 * size; a size of 0xFFFF means the real size follows in the next int. Object sections use id
 * 20293. A null value writes no field at all, so the reader keeps its default.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens a section with a long-form header and returns the position after it, for finishHeader. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes a section opened at start: patches its size and returns to the end. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginSection(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void endSection(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    /** Writes the header of a field whose size is known up front. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeTypedArray(values, flags);
        finishHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] values, int flags) {
        writeTypedArray(parcel, id, values, flags);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> values) {
        if (values == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeTypedList(values);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeIntArray(value);
        finishHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStringArray(value);
        finishHeader(parcel, start);
    }
}
