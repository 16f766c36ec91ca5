package app.emoji;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

import parcel.options.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * A recognised shape: two scores, bounds, text, language, corners and polygons.
 */
public final class ShapeParcel extends ParcelableBase {
    public static final Parcelable.Creator<ShapeParcel> CREATOR = new app.parcel3.TypedParcelCreator(12);
    public final float confidence;
    public final float score;
    public final Rect bounds;
    public final String text;
    public final String language;
    public final ArrayList<Point> corners;
    public final ArrayList<PolygonParcel> polygons;

    public ShapeParcel(float confidence, float score, Rect bounds, String text, String language, ArrayList<Point> corners, ArrayList<PolygonParcel> polygons) {
        this.confidence = confidence;
        this.score = score;
        this.bounds = bounds;
        this.text = text;
        this.language = language;
        this.corners = corners;
        this.polygons = polygons;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeTypedList(parcel, 3, this.corners);
        ParcelWriter.writeString(parcel, 4, this.language);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeFloat(this.confidence);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.score);
        ParcelWriter.writeTypedList(parcel, 7, this.polygons);
        ParcelWriter.finishHeader(parcel, header);
    }
}
