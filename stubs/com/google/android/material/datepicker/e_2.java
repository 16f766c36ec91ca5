// Stand-in for Material Components' DateValidatorPointForward (obfuscated e_2): dates from a point in
// time (milliseconds) onward are valid; parcelled as that long.
package com.google.android.material.datepicker;

import android.os.Parcel;

public final class e_2 implements b_2 {
    public final long point;

    public e_2(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel source) {
            return new e_2(source.readLong());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
