/*
 * Groups three card strings into a parcelable value whose equality, hash and parcel layout all
 * follow the same field order: cardId, cardToken, cardLabel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import util.NullSafeEquals;
import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class CardIdentifier extends ParcelBase
{
	public static final Parcelable.Creator<CardIdentifier> CREATOR = new TypedParcelCreator( 2 );

	public String cardId;
	public String cardToken;
	public String cardLabel;

	@Override
	public final int hashCode()
	{
		// Position matters for the hash, so swapping the cardId and cardToken values gives a
		// different result from Arrays.hashCode.
		return Arrays.hashCode( new Object[] { cardId, cardToken, cardLabel } );
	}

	@Override
	public final boolean equals( final Object obj )
	{
		return this == obj || //
		       ( obj instanceof CardIdentifier && //
		         NullSafeEquals.equal( cardId, ( (CardIdentifier) obj ).cardId ) && //
		         NullSafeEquals.equal( cardToken, ( (CardIdentifier) obj ).cardToken ) && //
		         NullSafeEquals.equal( cardLabel, ( (CardIdentifier) obj ).cardLabel ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		// Ids 1 to 3 follow declaration order and match the order used in equals and hashCode.
		ParcelWriter.writeString( dest, 1, cardId );
		ParcelWriter.writeString( dest, 2, cardToken );
		ParcelWriter.writeString( dest, 3, cardLabel );
		ParcelWriter.endSection( dest, _M );
	}
}
