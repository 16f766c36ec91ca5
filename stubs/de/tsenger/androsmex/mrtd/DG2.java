// Stand-in for the DNIe library's DG2 (de.tsenger.androsmex.mrtd): the face image of a DNIe.
// A test fills the fields; nothing is decoded here.
package de.tsenger.androsmex.mrtd;

public class DG2 {
    /** The image bytes (JPEG 2000 on a DNIe). */
    public byte[] a;
    /** The data group's raw bytes (hashed against the SOD). */
    public byte[] b;
}
