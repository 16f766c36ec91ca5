// Stand-in for firebase-encoders' AtProtobuf builder (obfuscated f.j_2): kind 6 is the protobuf
// field annotation builder; b is the field tag the encoder schemas set.
package f;

public class j_2 {
    public final int kind;
    public int b;

    public j_2(int kind) {
        this.kind = kind;
    }
}
