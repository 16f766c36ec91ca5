/*
 * Holds one detected text result and writes it to an Android Parcel. writeToParcel opens a header,
 * writes text, bounding box, lines, language, candidates, confidence and score under ids 1 to 7 in
 * that order, then closes the header with the value beginHeader returned.
 */
package app.emoji;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class DetectedTextParcel extends parcel.options.ParcelableBase {
    public static final Parcelable.Creator<DetectedTextParcel> CREATOR = new app.parcel3.TypedParcelCreator(13);
    public final List candidates;
    public final String language;
    public final List lines;
    public final Rect boundingBox;
    public final String text;
    public final float score;
    public final float confidence;

    /**
     * Lists are kept by reference, so later changes by the caller show in what is written;
     * confidence and score come first here but last in the parcel.
     */
    public DetectedTextParcel(float confidence, float score, Rect boundingBox, String text, String language, ArrayList lines, ArrayList candidates) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.lines = lines;
        this.language = language;
        this.candidates = candidates;
        this.confidence = confidence;
        this.score = score;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int v = parcelio.ParcelWriter.beginHeader(parcel, 20293);
        parcelio.ParcelWriter.writeString(parcel, 1, this.text);
        parcelio.ParcelWriter.writeParcelable(parcel, 2, this.boundingBox, i);
        parcelio.ParcelWriter.writeTypedList(parcel, 3, this.lines);
        parcelio.ParcelWriter.writeString(parcel, 4, this.language);
        parcelio.ParcelWriter.writeTypedList(parcel, 5, this.candidates);
        // Floats are written by hand: a field header for ids 6 and 7 comes before each raw
        // writeFloat.
        parcelio.ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.confidence);
        parcelio.ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeFloat(this.score);
        parcelio.ParcelWriter.finishHeader(parcel, v);
    }
}
