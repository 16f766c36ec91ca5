package objectutil;

/**
 * Equality that treats two nulls as equal, used by the parcel classes' equals.
 */
public class NullSafeEquals {
    protected NullSafeEquals() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
