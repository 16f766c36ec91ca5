// Stand-in for Glide's Encoder (renamed q5.ResourceEncoder): writes data to a file, true on success.
package q5;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
