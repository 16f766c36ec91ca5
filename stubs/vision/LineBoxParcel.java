// Stand-in for Play services vision's detected line parcel (renamed): its box, text, language and
// the block and line it belongs to. SafeParcel fields 2 to 6.
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

public class LineBoxParcel implements Parcelable {
    public BoxParcel box;
    public String text;
    public String language;
    public int blockIndex;
    public int lineIndex;

    public static final Creator<LineBoxParcel> CREATOR = new Creator<LineBoxParcel>() {
        @Override
        public LineBoxParcel createFromParcel(Parcel in) {
            LineBoxParcel line = new LineBoxParcel();
            int end = e_2.M(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case 2: line.box = (BoxParcel) e_2.o(in, header, BoxParcel.CREATOR); break;
                    case 3: line.text = e_2.q(in, header); break;
                    case 4: line.language = e_2.q(in, header); break;
                    case 5: line.blockIndex = e_2.D(in, header); break;
                    case 6: line.lineIndex = e_2.D(in, header); break;
                    default: e_2.J(in, header);
                }
            }
            e_2.y(in, end);
            return line;
        }

        @Override
        public LineBoxParcel[] newArray(int size) {
            return new LineBoxParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = parcelio.ParcelWriter.beginHeader(dest, 20293);
        parcelio.ParcelWriter.writeParcelable(dest, 2, box, flags);
        parcelio.ParcelWriter.writeString(dest, 3, text);
        parcelio.ParcelWriter.writeString(dest, 4, language);
        parcelio.ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(blockIndex);
        parcelio.ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(lineIndex);
        parcelio.ParcelWriter.finishHeader(dest, start);
    }
}
