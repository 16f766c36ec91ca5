/*
 * Wraps a Record array as a parcelable value whose equality and hash follow the array's elements
 * in order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class RecordArray extends ParcelBase
{
	public static final Parcelable.Creator<RecordArray> CREATOR = new app.parcel3.TypedParcelCreator( 23 );

	public Record[] records;

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode( new Object[] { Arrays.hashCode( records ) } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof RecordArray && //
		         Arrays.equals( records, ( (RecordArray) obj ).records ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		// This is the only field, and it is written under id 2, so the records sit at id 2 in the
		// parcel, with nothing at id 1.
		ParcelWriter.writeTypedArray( dest, 2, records, flags );
		ParcelWriter.endSection( dest, _M );
	}
}
