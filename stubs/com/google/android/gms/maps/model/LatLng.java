// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model): a latitude and longitude in degrees.
// Its parcel CREATOR is the app's parcel creator, joined where that creator comes into the build.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
