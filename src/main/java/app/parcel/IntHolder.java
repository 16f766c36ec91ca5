/*
 * Holds one immutable int that only the constructor sets, and parcels it as a single int field;
 * equality and hashing use that value alone.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class IntHolder extends ParcelBase
{
	public static final Parcelable.Creator<IntHolder> CREATOR = new TypedParcelCreator( 28 );

	public final int value;

	public IntHolder( final int value )
	{
		this.value = value;
	}

	@Override
	public final int hashCode()
	{
		// For a value of 7 this gives 31 + 7 = 38, since an Integer hashes to itself.
		return Arrays.hashCode( new Object[] { value } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return obj instanceof IntHolder && NullSafeEquals.equal( value, ( (IntHolder) obj ).value );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		ParcelWriter.writeHeader( dest, 1, 4 );
		dest.writeInt( value );
		ParcelWriter.endSection( dest, _M );
	}
}
