// Stand-in for androidx.emoji2's MetadataList (a FlatBuffers table) under the project name
// metadata.EmojiMetadataTable: load points it at its root table in a buffer.
package metadata;

import java.nio.ByteBuffer;

public class EmojiMetadataTable {
    public ByteBuffer buffer;
    public int position;

    public void load(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }
}
