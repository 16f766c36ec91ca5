// Stand-in for a renamed protobuf message of the vision pipeline (n8.Encoder): its shared default
// instance, which has no field set and so serializes to no bytes.
package n8;

public final class Encoder {
    private static final Encoder DEFAULT = new Encoder();

    private Encoder() {
    }

    public static Encoder getInstance() {
        return DEFAULT;
    }

    public byte[] toBytes() {
        return new byte[0];
    }
}
