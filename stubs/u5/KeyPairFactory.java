// Stand-in for Glide's DiskCache (renamed u5.KeyPairFactory): the file kept for a key, and its release.
package u5;

import java.io.File;

import q5.DataKey;
import s5.Options;

public interface KeyPairFactory {
    File getFile(DataKey key);

    void release(DataKey key, Options options);
}
