package app.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.options.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * A recognised symbol: its items, two boxes, text, confidence, language and a flag, fields 2 to 8.
 */
public final class AnnotationParcel extends ParcelableBase {
    public static final Parcelable.Creator<AnnotationParcel> CREATOR = new app.parcel3.TypedParcelCreator(10);
    public final EmptyParcel[] items;
    public final InfoClickListener box;
    public final InfoClickListener rotatedBox;
    public final String text;
    public final float confidence;
    public final String language;
    public final boolean flag;

    public AnnotationParcel(EmptyParcel[] items, InfoClickListener box, InfoClickListener rotatedBox, String text, float confidence, String language, boolean flag) {
        this.items = items;
        this.box = box;
        this.rotatedBox = rotatedBox;
        this.text = text;
        this.confidence = confidence;
        this.language = language;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeTypedArray(parcel, 2, this.items, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.box, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.rotatedBox, flags);
        ParcelWriter.writeString(parcel, 5, this.text);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.confidence);
        ParcelWriter.writeString(parcel, 7, this.language);
        ParcelWriter.writeFieldHeader(parcel, 8, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.finishHeader(parcel, header);
    }
}
