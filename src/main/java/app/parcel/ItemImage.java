package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * An item code with its image, fields 1 and 2.
 */
public final class ItemImage extends ParcelBase {
    public static final Parcelable.Creator<ItemImage> CREATOR = new TypedParcelCreator(7);
    public ItemCode itemCode;
    public Bitmap image;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemImage)) {
            return false;
        }
        ItemImage that = (ItemImage) other;
        return NullSafeEquals.equal(this.itemCode, that.itemCode) && NullSafeEquals.equal(this.image, that.image);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.itemCode, this.image});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.itemCode, flags);
        ParcelWriter.writeParcelable(parcel, 2, this.image, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
