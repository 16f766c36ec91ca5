/*
 * Wraps a String array in a parcelable value; equality and hashing compare the strings element by
 * element, so two separate arrays with the same strings in the same order are equal.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelBase;
import parcelio.ParcelWriter;

import java.util.Arrays;

public final class StringArrayParcel extends ParcelBase
{
	public static final Parcelable.Creator<StringArrayParcel> CREATOR = new TypedParcelCreator( 15 );

	public String[] strings;

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode( new Object[] { Arrays.hashCode( strings ) } );
	}

	@Override
	public final boolean equals( final Object other )
	{
		return this == other || ( other instanceof StringArrayParcel && Arrays.equals( strings, ( (StringArrayParcel) other ).strings ) );
	}

	@Override
	public final void writeToParcel( final Parcel dest, final int flags )
	{
		final int _M = ParcelWriter.beginSection( dest, 20293 );
		// The array is the sole field, written under id 1 in one section.
		ParcelWriter.writeStringArray( dest, 1, strings );
		ParcelWriter.endSection( dest, _M );
	}
}
