// Stand-in for the DNIe library's obfuscated PACE password kinds (de.tsenger.androsmex), with the
// password reference MSE:Set AT sends in DO'83'.
package de.tsenger.androsmex.d.d;

public enum d_2 {
    CAN(2);

    public final int reference;

    d_2(int reference) {
        this.reference = reference;
    }
}
