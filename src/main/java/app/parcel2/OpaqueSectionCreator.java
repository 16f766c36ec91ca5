package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Creator of the wallet structures whose fields nothing in the app reads: it reads the object
 * section, skipping each field, and gives a new instance.
 */
public final class OpaqueSectionCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    public OpaqueSectionCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = e_2.M(parcel);
        while (parcel.dataPosition() < end) {
            e_2.J(parcel, parcel.readInt());
        }
        e_2.y(parcel, end);
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
