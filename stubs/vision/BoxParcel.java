// Stand-in for Play services vision's text box parcel (renamed): a line's top-left, size and angle in
// degrees. SafeParcel fields 2 to 6.
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

public class BoxParcel implements Parcelable {
    public int left;
    public int top;
    public int width;
    public int height;
    public float angle;

    public static final Creator<BoxParcel> CREATOR = new Creator<BoxParcel>() {
        @Override
        public BoxParcel createFromParcel(Parcel in) {
            BoxParcel box = new BoxParcel();
            int end = e_2.M(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case 2: box.left = e_2.D(in, header); break;
                    case 3: box.top = e_2.D(in, header); break;
                    case 4: box.width = e_2.D(in, header); break;
                    case 5: box.height = e_2.D(in, header); break;
                    case 6: box.angle = e_2.C(in, header); break;
                    default: e_2.J(in, header);
                }
            }
            e_2.y(in, end);
            return box;
        }

        @Override
        public BoxParcel[] newArray(int size) {
            return new BoxParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = parcelio.ParcelWriter.beginHeader(dest, 20293);
        parcelio.ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(left);
        parcelio.ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(top);
        parcelio.ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(width);
        parcelio.ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(height);
        parcelio.ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeFloat(angle);
        parcelio.ParcelWriter.finishHeader(dest, start);
    }
}
