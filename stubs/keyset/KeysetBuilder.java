// Stand-in for Tink's Keyset proto builder (renamed).
package keyset;

import com.google.crypto.tink.shaded.protobuf.x_2;

public class KeysetBuilder extends x_2 {
    public KeysetBuilder() {
        super(new Keyset());
    }
}
