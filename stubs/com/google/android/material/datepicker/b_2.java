// Stand-in for Material Components' CalendarConstraints.DateValidator (obfuscated b_2): decides
// which dates a date picker offers.
package com.google.android.material.datepicker;

import android.os.Parcelable;

public interface b_2 extends Parcelable {
    boolean isValid(long date);
}
