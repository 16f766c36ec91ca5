package util;

/**
 * The same helper under the name some parcel classes import; equal is inherited.
 */
public final class NullSafeEquals extends objectutil.NullSafeEquals {
    private NullSafeEquals() {
    }
}
