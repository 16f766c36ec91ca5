// Stand-in for the obfuscated f.j_2 in the role the encoder schemas use: firebase-encoders' protobuf
// field-tag builder, made by kind (6) and carrying the field's tag number in b.
package f;

public final class j_2 {
    public final int kind;
    public int b;

    public j_2(int kind) {
        this.kind = kind;
    }
}
