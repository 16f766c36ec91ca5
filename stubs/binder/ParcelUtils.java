// Stand-in for GMS' parcel helper marker (renamed).
package binder;

public final class ParcelUtils {
    public static final int LOADED = 1;

    private ParcelUtils() {
    }
}
