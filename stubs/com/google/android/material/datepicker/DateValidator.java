// Stand-in for the material date picker's CalendarConstraints.DateValidator, the date validator type.
package com.google.android.material.datepicker;

import android.os.Parcelable;

public interface DateValidator extends Parcelable {
}
