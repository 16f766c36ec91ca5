package app.common;

import android.os.LocaleList;

/** Turns a comma-separated language-tag list ("es-ES,en") into a LocaleList. */
public final class LocaleParser {
    private LocaleParser() {
    }

    public static LocaleList parse(String tags) {
        return LocaleList.forLanguageTags(tags == null ? "" : tags);
    }
}
