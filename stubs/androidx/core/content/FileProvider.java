// Stand-in for androidx.core's FileProvider: getUriForFile gives content://<authority>/<root>/<path>
// for a file under one of the app's usual roots (files, cache, external files, external cache,
// external storage, and file_paths.xml's app_myDNI), and refuses any other file the way the library does.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        Object[][] roots = {
            {"files", context.getFilesDir()},
            {"cache", context.getCacheDir()},
            {"external_files", context.getExternalFilesDir(null)},
            {"external_cache", context.getExternalCacheDir()},
            {"external", Environment.getExternalStorageDirectory()},
            {"my_dni", new File(context.getFilesDir(), "../app_myDNI")}, // res/xml/file_paths.xml
        };
        String bestName = null;
        String bestRoot = null;
        for (Object[] root : roots) {
            if (root[1] == null) {
                continue;
            }
            String rootPath;
            try {
                rootPath = ((File) root[1]).getCanonicalPath();
            } catch (IOException e) {
                continue;
            }
            if ((path.equals(rootPath) || path.startsWith(rootPath + "/"))
                    && (bestRoot == null || rootPath.length() > bestRoot.length())) {
                bestName = (String) root[0];
                bestRoot = rootPath;
            }
        }
        if (bestName == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        String rest = path.substring(bestRoot.length());
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(bestName) + '/' + Uri.encode(rest, "/")).build();
    }
}
