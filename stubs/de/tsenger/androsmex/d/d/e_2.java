// Stand-in for the DNIe library's obfuscated terminal types (de.tsenger.androsmex). PaceSession picks
// the CHAT by ordinal: 0 authentication terminal, 1 inspection system, 2 signature terminal; NONE
// sends no CHAT.
package de.tsenger.androsmex.d.d;

public enum e_2 {
    AUTHENTICATION_TERMINAL,
    INSPECTION_SYSTEM,
    SIGNATURE_TERMINAL,
    NONE
}
