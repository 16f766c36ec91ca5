// Stand-in for the DNIe library's DG13 (de.tsenger.androsmex.mrtd): the holder's personal data on a
// DNIe, one String per field, as the screens read them (a..n); o holds the raw bytes hashed against
// the SOD. A test fills the fields; nothing is decoded here.
package de.tsenger.androsmex.mrtd;

public class DG13 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public byte[] o;
}
