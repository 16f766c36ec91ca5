// Stand-in for Tink's OutputPrefixType proto enum (renamed).
package keyset;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CROSSING
}
