package app.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.options.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * A rotated box: position, size and angle in degrees, fields 2 to 6.
 */
public final class InfoClickListener extends ParcelableBase {
    public static final Parcelable.Creator<InfoClickListener> CREATOR = new app.parcel3.TypedParcelCreator(5);
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final float angle;

    public InfoClickListener(int x, int y, int width, int height, float angle) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.x);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.y);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.height);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.angle);
        ParcelWriter.finishHeader(parcel, header);
    }
}
