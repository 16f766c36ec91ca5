// Stand-in for a pooled MessageDigest holder of Glide's safe-key generator (renamed).
package digest;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
