package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.NamedVersion;
import app.emoji.DetectedTextParcel;
import app.emoji.PolygonParcel;
import app.emoji.ShapeParcel;
import app.emoji.TextBlockParcel;
import app.emoji.TextLinesParcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcelio.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelStructuresTest {

    /** Writes value and reads it back with creator from a fresh parcel. */
    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Parcel holding one object section written by body. */
    private interface Body {
        void write(Parcel parcel);
    }

    private static Parcel section(Body body) {
        Parcel parcel = Parcel.obtain();
        int header = ParcelWriter.beginHeader(parcel, 20293);
        body.write(parcel);
        ParcelWriter.finishHeader(parcel, header);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void paySlotWithNestedStructuresRoundTripsByValue() {
        CardIdentifier card = new CardIdentifier();
        card.cardId = "id-1";
        card.cardToken = "tok";
        PaymentAction action = new PaymentAction();
        action.primary = card;
        action.title = "Pay";
        Extras extras = new Extras();
        extras.count = 3;
        extras.flag = true;
        extras.text = "x";
        Details details = new Details();
        details.nameText = "n";
        details.extras = extras;
        Slot slot = new Slot();
        slot.index = 7;
        slot.enabled = true;
        slot.key = "k";
        slot.source = action;
        slot.target = details;

        Slot read = (Slot) roundTrip(slot, Slot.CREATOR);

        assertEquals(slot, read);
        assertEquals(slot.hashCode(), read.hashCode());
        assertEquals(3, read.target.extras.count);
    }

    @Test
    public void recordRankDefaultsWhenFieldTenIsAbsentAndUnknownFieldsAreSkipped() {
        Parcel parcel = section(p -> {
            ParcelWriter.writeString(p, 2, "title");
            ParcelWriter.writeString(p, 99, "unknown");
        });
        Record record = Record.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("title", record.title);
        assertEquals(14343392, record.rank);
    }

    @Test
    public void readerRejectsAMissingObjectHeaderAndAnOverread() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(5);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> Label.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        // A field whose declared size runs past the object's end leaves the reader beyond it.
        Parcel overread = Parcel.obtain();
        overread.writeInt(20293 | (4 << 16));
        overread.writeInt(5 | (8 << 16));
        overread.writeLong(1L);
        overread.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> TimedBytes.CREATOR.createFromParcel(overread));
        overread.recycle();
    }

    @Test
    public void pendingIntentBundleOmitsNullBlobsAndRejectsAnImpossibleCount() {
        PendingIntentBundle bundle = new PendingIntentBundle();
        bundle.code = 4;
        bundle.blobs = new byte[][] {{1, 2}, null};
        PendingIntentBundle read = (PendingIntentBundle) roundTrip(bundle, PendingIntentBundle.CREATOR);
        assertEquals(4, read.code);
        assertArrayEquals(new byte[] {1, 2}, read.blobs[0]);
        assertNull(read.blobs[1]);

        bundle.blobs = null;
        assertNull(((PendingIntentBundle) roundTrip(bundle, PendingIntentBundle.CREATOR)).blobs);

        Parcel parcel = section(p -> {
            int blobs = ParcelWriter.beginSection(p, 4);
            p.writeInt(1000);
            ParcelWriter.endSection(p, blobs);
        });
        assertThrows(BadParcelableException.class, () -> PendingIntentBundle.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void indexedArrayCreatorReadsRecordList() {
        Record record = new Record(null, "t", null, null, null, null, null, "tag", null, 5);
        RecordList list = new RecordList();
        list.records = new Record[] {record};

        RecordList read = (RecordList) roundTrip(list, RecordList.CREATOR);

        assertEquals(list, read);
    }

    @Test
    public void recognisedTextLinesRoundTripThroughTheSharedCreator() {
        ArrayList<Point> corners = new ArrayList<>(Arrays.asList(new Point(1, 2), new Point(3, 4)));
        PolygonParcel polygon = new PolygonParcel("p", new Rect(0, 0, 1, 1), corners, 0.5f, 0.25f);
        ShapeParcel shape = new ShapeParcel(0.9f, 0.8f, null, "s", "es", corners, new ArrayList<>(Arrays.asList(polygon)));
        DetectedTextParcel line = new DetectedTextParcel(0.7f, 0.6f, new Rect(1, 2, 3, 4), "hola", "es", corners, new ArrayList<>(Arrays.asList(shape)));
        TextBlockParcel block = new TextBlockParcel("hola", null, null, "es", new ArrayList<>(Arrays.asList(line)));
        TextLinesParcel lines = new TextLinesParcel("hola", new ArrayList<>(Arrays.asList(block)));

        TextLinesParcel read = (TextLinesParcel) roundTrip(lines, TextLinesParcel.CREATOR);

        TextBlockParcel readBlock = (TextBlockParcel) read.elements.get(0);
        DetectedTextParcel readLine = readBlock.lines.get(0);
        assertEquals("hola", readLine.text);
        assertEquals(0.7f, readLine.confidence, 0f);
        assertEquals(0.6f, readLine.score, 0f);
        assertEquals(new Rect(1, 2, 3, 4), readLine.boundingBox);
        assertEquals(corners, readLine.lines);
        ShapeParcel readShape = (ShapeParcel) readLine.candidates.get(0);
        assertEquals(0.8f, readShape.score, 0f);
        assertEquals(0.25f, readShape.polygons.get(0).score, 0f);
    }

    @Test
    public void namedVersionDefaultsToMinusOneWithoutAVersionField() {
        Parcel parcel = section(p -> ParcelWriter.writeString(p, 1, "pay"));
        NamedVersion version = (NamedVersion) new app.parcel3.TypedParcelCreator(2).createFromParcel(parcel);
        parcel.recycle();

        assertEquals("pay", version.name);
        assertEquals(-1L, version.version);
    }
}
