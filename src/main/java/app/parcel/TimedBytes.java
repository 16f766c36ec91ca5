/*
 * Pairs a byte array with a long timestamp as a parcelable value, compared by array content and
 * timestamp and written as two fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class TimedBytes extends ParcelBase
{
	public static final Parcelable.Creator<TimedBytes> CREATOR = new TypedParcelCreator( 21 );

	public byte[] data;
	public long   timestamp;

	@Override
	public final int hashCode()
	{
		// The timestamp is boxed to a Long, whose hash folds its high and low 32 bits together.
		return Arrays.hashCode( new Object[] { Arrays.hashCode( data ), timestamp } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof TimedBytes && //
		         Arrays.equals( data, ( (TimedBytes) obj ).data ) && //
		         NullSafeEquals.equal( timestamp, ( (TimedBytes) obj ).timestamp ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		ParcelWriter.writeByteArray( dest, 1, data );
		// Unlike the int fields elsewhere, the long timestamp's header passes 8.
		ParcelWriter.writeHeader( dest, 2, 8 );
		dest.writeLong( timestamp );
		ParcelWriter.endSection( dest, _M );
	}
}
