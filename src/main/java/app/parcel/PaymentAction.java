/*
 * Describes an action built from two card identifiers, a title, a description and a PendingIntent,
 * and writes them to a parcel as five numbered fields. Equality, hashing and parcel order all
 * follow the same field sequence, so a new field has to be added to all three to keep them
 * consistent.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class PaymentAction extends ParcelBase
{
	public static final Parcelable.Creator<PaymentAction> CREATOR = new TypedParcelCreator( 20 );

	public CardIdentifier primary;
	public String         title;
	public String         description;
	public CardIdentifier secondary;
	public PendingIntent  pendingIntent;

	@Override
	public final int hashCode()
	{
		// The two CardIdentifier fields hash through CardIdentifier.hashCode, so their three
		// strings feed into this result.
		return Arrays.hashCode( new Object[] { primary, title, description, secondary, pendingIntent } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof PaymentAction && //
		         NullSafeEquals.equal( primary, ( (PaymentAction) obj ).primary ) && //
		         NullSafeEquals.equal( title, ( (PaymentAction) obj ).title ) && //
		         NullSafeEquals.equal( description, ( (PaymentAction) obj ).description ) && //
		         NullSafeEquals.equal( secondary, ( (PaymentAction) obj ).secondary ) && //
		         NullSafeEquals.equal( pendingIntent, ( (PaymentAction) obj ).pendingIntent ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		// Nested parcelables are written with the caller's flags; primary and secondary share a
		// type but take ids 1 and 4.
		ParcelWriter.writeParcelable( dest, 1, primary, flags );
		ParcelWriter.writeString( dest, 2, title );
		ParcelWriter.writeString( dest, 3, description );
		ParcelWriter.writeParcelable( dest, 4, secondary, flags );
		ParcelWriter.writeParcelable( dest, 5, pendingIntent, flags );
		ParcelWriter.endSection( dest, _M );
	}
}
