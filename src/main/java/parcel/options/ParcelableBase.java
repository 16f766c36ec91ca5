package parcel.options;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {

    /**
     * Final and always 0, so no subclass can report file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nothing to write at this level; subclasses write their own fields.
    }
}
