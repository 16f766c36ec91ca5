// Stand-in for play-services-maps' LatLng: a latitude and longitude; its CREATOR is the app's
// creator of that layout (fields 2 and 3, doubles), written back here the same way.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;

public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new app.parcel3.TypedParcelCreator(22);
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeDouble(latitude);
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeDouble(longitude);
        ParcelWriter.finishHeader(parcel, header);
    }
}
