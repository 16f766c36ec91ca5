// Stand-in for the DNIe library's obfuscated General Authenticate command (de.tsenger.androsmex):
// INS 86 with a 7C data object; CLA 10 marks a command that more of the chain follows.
package de.tsenger.androsmex.d.d;

import java.io.ByteArrayOutputStream;

import pacedata.AuthenticationData;

public final class b_2 extends a_2 {
    public final boolean chaining;
    public final AuthenticationData data;

    public b_2(boolean chaining, AuthenticationData data) {
        this.chaining = chaining;
        this.data = data;
    }

    @Override
    public byte[] getApdu() {
        byte[] body = data.getEncoded();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(chaining ? 0x10 : 0x00);
        out.write(0x86);
        out.write(0);
        out.write(0);
        out.write(body.length);
        out.write(body, 0, body.length);
        out.write(0);
        return out.toByteArray();
    }
}
