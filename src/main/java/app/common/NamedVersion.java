package app.common;

/**
 * A feature name with its version; legacyVersion is the older int form of the version.
 */
public class NamedVersion {
    public final String name;
    public final long version;
    public final int legacyVersion;

    public NamedVersion(String name, long version, int legacyVersion) {
        this.name = name;
        this.version = version;
        this.legacyVersion = legacyVersion;
    }
}
