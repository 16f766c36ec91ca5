/*
 * Wraps one boolean as a parcelable value with content-based equality and hashing, and writes it
 * as a single int field inside one parcel section.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class BooleanHolder extends ParcelBase
{
	public static final Parcelable.Creator<BooleanHolder> CREATOR = new TypedParcelCreator( 18 );

	public boolean enabled;

	@Override
	public final int hashCode()
	{
		// The flag is boxed into a one-element array, so true hashes to 31 + 1231 = 1262 and false
		// to 31 + 1237 = 1268.
		return Arrays.hashCode( new Object[] { enabled } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof BooleanHolder && //
		         NullSafeEquals.equal( enabled, ( (BooleanHolder) obj ).enabled ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		ParcelWriter.writeHeader( dest, 1, 4 );
		dest.writeInt( enabled ? 1 : 0 );
		ParcelWriter.endSection( dest, _M );
	}
}
