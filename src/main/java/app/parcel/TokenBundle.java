/*
 * Groups an int version with a TokenRecord array as a parcelable value; equality checks identity,
 * then type, then both fields, and the parcel holds the version under id 1 and the records under
 * id 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class TokenBundle extends ParcelBase
{
	public static final Parcelable.Creator<TokenBundle> CREATOR = new TypedParcelCreator( 17 );

	public int           version;
	public TokenRecord[] tokens;

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode( new Object[] { version, Arrays.hashCode( tokens ) } );
	}

	@Override
	public final boolean equals( final Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( !( other instanceof TokenBundle ) )
		{
			return false;
		}
		final TokenBundle b = (TokenBundle) other;
		// Arrays.equals calls TokenRecord.equals on each pair, so arrays of the same length with
		// equal records in the same order match.
		return NullSafeEquals.equal( version, b.version ) && Arrays.equals( tokens, b.tokens );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		ParcelWriter.writeHeader( dest, 1, 4 );
		dest.writeInt( version );
		ParcelWriter.writeTypedArray( dest, 2, tokens, flags );
		ParcelWriter.endSection( dest, _M );
	}
}
