package viewstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel2.WalletParcelCreator;

/**
 * Saved view state holding one Integer, a, after the superclass state.
 */
public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new WalletParcelCreator(7);
    public Integer a;

    public SavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(a);
    }
}
