/*
 * Holds a text string with its element list and writes them to an Android Parcel as fields 1 and
 * 2. They sit inside a header opened by beginHeader and closed by finishHeader with the value
 * beginHeader returned; the list is written as given.
 */
package app.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TextLinesParcel extends parcel.options.ParcelableBase {
    public static final Parcelable.Creator<TextLinesParcel> CREATOR = new app.parcel3.TypedParcelCreator(14);
    public final List elements;
    public final String text;

    public TextLinesParcel(String text, ArrayList elements) {
        this.text = text;
        this.elements = elements;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int v = parcelio.ParcelWriter.beginHeader(parcel, 20293);
        parcelio.ParcelWriter.writeString(parcel, 1, this.text);
        parcelio.ParcelWriter.writeTypedList(parcel, 2, this.elements);
        parcelio.ParcelWriter.finishHeader(parcel, v);
    }
}
