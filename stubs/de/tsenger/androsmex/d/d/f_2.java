// Stand-in for the DNIe library's obfuscated MSE:Set AT command (de.tsenger.androsmex). Kind 1 selects
// the template for mutual authentication (P1P2 C1A4) that starts PACE. The data field is the
// encoded protocol OID o, the password reference, the private key reference q and the CHAT r.
package de.tsenger.androsmex.d.d;

import java.io.ByteArrayOutputStream;

public final class f_2 extends a_2 {
    public final int kind;
    public byte[] o;
    public byte[] q;
    public byte[] r;
    public d_2 password;

    public f_2(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown MSE:Set AT kind " + kind);
        }
        this.kind = kind;
    }

    public void d(d_2 password) {
        this.password = password;
    }

    @Override
    public byte[] getApdu() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (o != null) {
            data.write(o, 0, o.length);
        }
        if (password != null) {
            data.write(0x83);
            data.write(1);
            data.write(password.reference);
        }
        if (q != null) {
            data.write(q, 0, q.length);
        }
        if (r != null) {
            data.write(r, 0, r.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x22);
        out.write(0xC1);
        out.write(0xA4);
        out.write(data.size());
        out.write(data.toByteArray(), 0, data.size());
        return out.toByteArray();
    }
}
