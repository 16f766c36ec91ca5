// Stand-in for the vision text recognizer options parcel (renamed): an empty SafeParcel object.
package vision;

import android.os.Parcel;
import android.os.Parcelable;

public class RecognizerOptions implements Parcelable {
    public RecognizerOptions(Object unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        parcelio.ParcelWriter.finishHeader(dest, parcelio.ParcelWriter.beginHeader(dest, 20293));
    }
}
