// Stand-in for an obfuscated four-slot holder of Firebase/Play services (com.google.firebase.messaging.q_2)
// that callers fill with whatever their call needs: a request's URL, parser, listener and options; a
// signer's digest name (a), private key (b) and key algorithm (c); a result's id, tag, body and error;
// a face session's id and access token.
package com.google.firebase.messaging;

public class q_2 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object sessionId;
    public Object accessToken;

    public q_2() {
        this(0);
    }

    public q_2(int kind) {
        this.kind = kind;
    }
}
