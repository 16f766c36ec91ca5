/*
 * Holds a two-part version number in bytes and prints it as "Version major.minor".
 */
package info.version;

public final class Version {

    public byte major;
    public byte minor;

    /**
     * The bytes append as signed numbers, so major 1 and minor 2 give "Version 1.2".
     */
    @Override
    public final String toString() {
        return new StringBuffer()
                .append("Version ")
                .append(this.major)
                .append(".")
                .append(this.minor)
                .toString();
    }
}
