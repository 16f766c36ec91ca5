// Stand-in for Material Components' datepicker Month (obfuscated p_2): a year and a month
// (Calendar.MONTH, 0-11), parcelled as those two ints.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class p_2 implements Comparable<p_2>, Parcelable {
    public final int year;
    public final int month;

    private p_2(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /** Month.create(year, month). */
    public static p_2 a(int year, int month) {
        return new p_2(year, month);
    }

    @Override
    public int compareTo(p_2 other) {
        return year != other.year ? Integer.compare(year, other.year) : Integer.compare(month, other.month);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p_2 && ((p_2) o).year == year && ((p_2) o).month == month;
    }

    @Override
    public int hashCode() {
        return year * 12 + month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }

    public static final Creator<p_2> CREATOR = new Creator<p_2>() {
        @Override
        public p_2 createFromParcel(Parcel source) {
            return a(source.readInt(), source.readInt());
        }

        @Override
        public p_2[] newArray(int size) {
            return new p_2[size];
        }
    };
}
