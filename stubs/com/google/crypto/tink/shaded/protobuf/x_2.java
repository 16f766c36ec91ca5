// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder (obfuscated x_2): b is the
// message being built, c() makes it writable (copy on write), a() builds it.
package com.google.crypto.tink.shaded.protobuf;

public class x_2 {
    public Object b;

    public x_2(Object message) {
        this.b = message;
    }

    public void c() {
    }

    public Object a() {
        return b;
    }
}
