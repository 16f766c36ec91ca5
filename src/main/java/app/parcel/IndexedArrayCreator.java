package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

/**
 * Creator of the four small list and counter structures, picked by index: 0 BitmapList (field 2,
 * a Bitmap array), 1 LongValue (field 1, a long), 2 RecordList (field 1, a Record array) and 3
 * Tally (field 1, an int). Reads the layout their writeToParcel writes.
 */
public final class IndexedArrayCreator implements Parcelable.Creator {
    public final int index;

    public IndexedArrayCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel src) {
        int end = e_2.M(src);
        Object[] array = null;
        long number = 0L;
        while (src.dataPosition() < end) {
            int field = src.readInt();
            if (index == 0 && (char) field == 2) {
                array = e_2.s(src, field, Bitmap.CREATOR);
            } else if (index == 2 && (char) field == 1) {
                array = e_2.s(src, field, Record.CREATOR);
            } else if (index == 1 && (char) field == 1) {
                number = e_2.E(src, field);
            } else if (index == 3 && (char) field == 1) {
                number = e_2.D(src, field);
            } else {
                e_2.J(src, field);
            }
        }
        e_2.y(src, end);
        switch (index) {
            case 0:
                BitmapList bitmapList = new BitmapList();
                bitmapList.bitmaps = (Bitmap[]) array;
                return bitmapList;
            case 1:
                LongValue longValue = new LongValue();
                longValue.timestamp = number;
                return longValue;
            case 2:
                RecordList recordList = new RecordList();
                recordList.records = (Record[]) array;
                return recordList;
            default:
                Tally tally = new Tally();
                tally.total = (int) number;
                return tally;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 0:
                return new BitmapList[size];
            case 1:
                return new LongValue[size];
            case 2:
                return new RecordList[size];
            default:
                return new Tally[size];
        }
    }
}
