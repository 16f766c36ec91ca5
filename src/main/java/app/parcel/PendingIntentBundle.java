/*
 * Carries an int code, a PendingIntent and a list of byte arrays through a parcel; the byte arrays
 * are written by hand inside a nested section instead of through a ParcelWriter helper.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class PendingIntentBundle extends ParcelBase
{
	public static final Parcelable.Creator<PendingIntentBundle> CREATOR = new app.parcel3.TypedParcelCreator( 25 );

	public int           code;
	public PendingIntent pendingIntent;
	public byte[][]      blobs;

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode( new Object[] { code, pendingIntent, Arrays.hashCode( blobs ) } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof PendingIntentBundle && //
		         NullSafeEquals.equal( code, ( (PendingIntentBundle) obj ).code ) && //
		         NullSafeEquals.equal( pendingIntent, ( (PendingIntentBundle) obj ).pendingIntent ) && //
		         Arrays.equals( blobs, ( (PendingIntentBundle) obj ).blobs ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		ParcelWriter.writeHeader( dest, 1, 4 );
		dest.writeInt( code );
		ParcelWriter.writeParcelable( dest, 2, pendingIntent, flags );
		// When blobs is null, the section and loop are skipped, so no field for the arrays appears
		// in the parcel at all.
		if ( blobs != null )
		{
			final int _K = ParcelWriter.beginSection( dest, 4 );
			final int  n = blobs.length;
			// The count comes before the arrays: for two blobs the section holds 2, then the first
			// array, then the second.
			dest.writeInt( n );
			for ( int i = 0 ; i < n ; ++ i )
			{
				dest.writeByteArray( blobs[ i ] );
			}
			ParcelWriter.endSection( dest, _K );
		}
		ParcelWriter.endSection( dest, _M );
	}
}
