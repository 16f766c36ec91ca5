// Stand-in for the DNIe library's DG7 (de.tsenger.androsmex.mrtd): the signature image of a DNIe.
// A test fills the fields; nothing is decoded here.
package de.tsenger.androsmex.mrtd;

public class DG7 {
    /** The image bytes (JPEG 2000 on a DNIe). */
    public byte[] a;
    /** The data group's raw bytes (hashed against the SOD). */
    public byte[] b;
}
