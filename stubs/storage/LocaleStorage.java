// Stand-in for androidx.appcompat's AppLocalesStorageHelper (renamed): the app locales stored in
// the app's private file before the platform kept them, as a language-tag list.
package storage;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class LocaleStorage {
    public static final String FILE_NAME = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private LocaleStorage() {
    }

    /** The stored tags ("" when nothing is stored). */
    public static String readLocales(Context context) {
        try (FileInputStream in = context.openFileInput(FILE_NAME)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}
