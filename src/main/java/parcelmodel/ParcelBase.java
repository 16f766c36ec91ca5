package parcelmodel;

/**
 * The parcel classes' base under the name they import: the same as parcel.options.ParcelableBase.
 */
public abstract class ParcelBase extends parcel.options.ParcelableBase {
}
