// Stand-in for a GMS service request parcelable (renamed).
package requests;

import android.os.Parcel;

public abstract class ServiceRequest {
    public abstract void writeToParcel(Parcel parcel, int flags);
}
