/*
 * Wraps a single Android Account so it can travel through a Parcel, with equality and hashing
 * based on that account alone.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class AccountHolder extends ParcelBase {
    /**
     * Android rebuilds instances through CREATOR, so the field id written below has to stay in
     * step with what this creator reads.
     */
    public static final Parcelable.Creator<AccountHolder> CREATOR = new TypedParcelCreator(1);
    public Account account;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof AccountHolder) {
            AccountHolder that = (AccountHolder)other;
            return NullSafeEquals.equal(this.account, that.account);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the account's hash, or exactly 31
        // when account is null.
        Object[] values = new Object[]{this.account};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.account, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
