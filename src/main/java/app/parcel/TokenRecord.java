/*
 * Holds a token string, a long timestamp and a label as a parcelable value; equality, hashing and
 * the parcel layout all use the order token, timestamp, label.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class TokenRecord extends ParcelBase
{
	public static final Parcelable.Creator<TokenRecord> CREATOR = new TypedParcelCreator( 16 );

	public String token;
	public long   timestampMillis;
	public String label;

	@Override
	public final int hashCode()
	{
		// The long is boxed before hashing, so it contributes its Long hash to the combined
		// result.
		return Arrays.hashCode( new Object[] { token, timestampMillis, label } );
	}

	@Override
	public final boolean equals( final Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( !( other instanceof TokenRecord ) )
		{
			return false;
		}
		final TokenRecord t = (TokenRecord) other;
		return NullSafeEquals.equal( token, t.token ) && //
		       NullSafeEquals.equal( timestampMillis, t.timestampMillis ) && //
		       NullSafeEquals.equal( label, t.label );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		ParcelWriter.writeString( dest, 1, token );
		// The timestamp is written between the two strings under id 2, with a header passing 8
		// before the raw long.
		ParcelWriter.writeHeader( dest, 2, 8 );
		dest.writeLong( timestampMillis );
		ParcelWriter.writeString( dest, 3, label );
		ParcelWriter.endSection( dest, _M );
	}
}
