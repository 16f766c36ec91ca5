package app.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable line group holding the line text and its elements.
 */
public final class TextLinesParcel extends m7.a_2 {
    public static final Parcelable.Creator<TextLinesParcel> CREATOR = new o7.e_2(14);
    public final List elements;
    public final String text;

    public TextLinesParcel(String text, ArrayList elements) {
        this.text = text;
        this.elements = elements;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Text goes under id 1 and elements under id 2. These ids fix the parcel layout.
        int v = s7.a_2.v(parcel, 20293);
        s7.a_2.r(parcel, 1, this.text);
        s7.a_2.u(parcel, 2, this.elements);
        s7.a_2.w(parcel, v);
    }
}
