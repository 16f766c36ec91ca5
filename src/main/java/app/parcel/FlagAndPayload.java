/*
 * Pairs a boolean with a byte array as a parcelable value, comparing and hashing the array by
 * content rather than by reference.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class FlagAndPayload extends ParcelBase
{
	public static final Parcelable.Creator<FlagAndPayload> CREATOR = new TypedParcelCreator( 19 );

	public boolean flag;
	public byte[]  payload;

	@Override
	public final int hashCode()
	{
		// Arrays.hashCode turns the payload into a content hash first, 0 when payload is null, so
		// equal bytes in separate arrays hash alike.
		return Arrays.hashCode( new Object[] { flag, Arrays.hashCode( payload ) } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof FlagAndPayload && //
		         NullSafeEquals.equal( flag, ( (FlagAndPayload) obj ).flag ) && //
		         Arrays.equals( payload, ( (FlagAndPayload) obj ).payload ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		// The flag goes out as an int, 1 or 0, under id 1, before the payload under id 2.
		ParcelWriter.writeHeader( dest, 1, 4 );
		dest.writeInt( flag ? 1 : 0 );
		ParcelWriter.writeByteArray( dest, 2, payload );
		ParcelWriter.endSection( dest, _M );
	}
}
