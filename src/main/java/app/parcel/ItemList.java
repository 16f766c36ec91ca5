/*
 * Bundles an ExtendedItem array with a separate int count into a parcelable value; the count is
 * stored as given, and nothing here derives it from the array.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class ItemList extends ParcelBase
{
	public static final Parcelable.Creator<ItemList> CREATOR = new app.parcel3.TypedParcelCreator( 24 );

	public ExtendedItem[] items;
	public int         itemCount;

	@Override
	public final int hashCode()
	{
		// The array contributes its element-wise hash, so two lists holding equal items in the
		// same order hash alike.
		return Arrays.hashCode( new Object[] { Arrays.hashCode( items ), itemCount } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof ItemList && //
		         Arrays.equals( items, ( (ItemList) obj ).items ) && //
		         NullSafeEquals.equal( itemCount, ( (ItemList) obj ).itemCount ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		// writeTypedArray also receives flags, so the caller's write flags pass on to the items.
		ParcelWriter.writeTypedArray( dest, 1, items, flags );
		ParcelWriter.writeHeader( dest, 2, 4 );
		dest.writeInt( itemCount );
		ParcelWriter.endSection( dest, _M );
	}
}
