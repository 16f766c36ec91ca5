// Stand-in for Glide's ByteBufferUtil (renamed k6.ByteBufferUtil): writes a buffer's remaining
// bytes to a file, leaving the buffer's position as it was.
package k6;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    public static void write(ByteBuffer buffer, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(buffer.duplicate());
        }
    }
}
