// Stand-in for DiskLruCache's Entry (renamed): its files, readability and current editor.
package cache;

import java.io.File;

public class CacheEntry {
    public boolean readable;
    public Object currentEditor;
    public File[] cleanFiles;
    public File[] dirtyFiles;
}
