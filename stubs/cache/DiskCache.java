// Stand-in for DiskLruCache (renamed cache.DiskCache): a directory of entries with valueCount files each.
// completeEdit keeps the dirty files as the clean ones on success and deletes them otherwise.
package cache;

import java.io.File;
import java.io.IOException;

import ocr.TextRecognizerDelegate;

public class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public static void completeEdit(DiskCache cache, TextRecognizerDelegate editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.source;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (!success) {
                    dirty.delete();
                } else if (dirty.exists() && !dirty.renameTo(entry.cleanFiles[i])) {
                    throw new IOException("rename failed: " + dirty);
                }
            }
            entry.readable |= success;
            entry.currentEditor = null;
        }
    }
}
