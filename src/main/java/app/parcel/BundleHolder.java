/*
 * Carries one TokenBundle across a parcel, comparing and hashing instances by that nested bundle,
 * which is written as the sole field under id 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class BundleHolder extends ParcelBase
{
	/**
	 * The creator is the TypedParcelCreator from app.parcel3, not the same-named class in this
	 * package.
	 */
	public static final Parcelable.Creator<BundleHolder> CREATOR = new app.parcel3.TypedParcelCreator( 26 );

	public TokenBundle bundle;

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode( new Object[] { bundle } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof BundleHolder && //
		         NullSafeEquals.equal( bundle, ( (BundleHolder) obj ).bundle ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		ParcelWriter.writeParcelable( dest, 1, bundle, flags );
		ParcelWriter.endSection( dest, _M );
	}
}
