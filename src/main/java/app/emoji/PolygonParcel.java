package app.emoji;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

import parcel.options.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * A polygon: text, bounds, corner points and two scores, fields 1 to 5.
 */
public final class PolygonParcel extends ParcelableBase {
    public static final Parcelable.Creator<PolygonParcel> CREATOR = new app.parcel3.TypedParcelCreator(16);
    public final String text;
    public final Rect bounds;
    public final ArrayList<Point> corners;
    public final float confidence;
    public final float score;

    public PolygonParcel(String text, Rect bounds, ArrayList<Point> corners, float confidence, float score) {
        this.text = text;
        this.bounds = bounds;
        this.corners = corners;
        this.confidence = confidence;
        this.score = score;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeTypedList(parcel, 3, this.corners);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeFloat(this.confidence);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeFloat(this.score);
        ParcelWriter.finishHeader(parcel, header);
    }
}
