// Stand-in for play-services-identity's UserAddress: the fields a to o that the parcel creators
// fill (strings, m a boolean); its CREATOR is the app's creator of that layout, written back here
// under the same field ids 2 to 16.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;

public final class UserAddress implements Parcelable {
    public static final Parcelable.Creator<UserAddress> CREATOR = new app.parcel3.TypedParcelCreator(3);
    public String a, b, c, d, e, f, g, h, i, j, k, l;
    public boolean m;
    public String n, o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        String[] texts = {a, b, c, d, e, f, g, h, i, j, k, l};
        for (int index = 0; index < texts.length; index++) {
            ParcelWriter.writeString(parcel, index + 2, texts[index]);
        }
        ParcelWriter.writeFieldHeader(parcel, 14, 4);
        parcel.writeInt(m ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, n);
        ParcelWriter.writeString(parcel, 16, o);
        ParcelWriter.finishHeader(parcel, header);
    }
}
