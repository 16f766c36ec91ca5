package app.emoji;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

import parcel.options.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * A text block: text, bounds, corner points, language and its lines, fields 1 to 5.
 */
public final class TextBlockParcel extends ParcelableBase {
    public static final Parcelable.Creator<TextBlockParcel> CREATOR = new app.parcel3.TypedParcelCreator(11);
    public final String text;
    public final Rect bounds;
    public final ArrayList<Point> corners;
    public final String language;
    public final ArrayList<DetectedTextParcel> lines;

    public TextBlockParcel(String text, Rect bounds, ArrayList<Point> corners, String language, ArrayList<DetectedTextParcel> lines) {
        this.text = text;
        this.bounds = bounds;
        this.corners = corners;
        this.language = language;
        this.lines = lines;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeTypedList(parcel, 3, this.corners);
        ParcelWriter.writeString(parcel, 4, this.language);
        ParcelWriter.writeTypedList(parcel, 5, this.lines);
        ParcelWriter.finishHeader(parcel, header);
    }
}
