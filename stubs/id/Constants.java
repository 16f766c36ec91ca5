// Stand-in for a constants holder (renamed).
package id;

public final class Constants {
    public static final Object DEFAULT = new Object();

    private Constants() {
    }
}
