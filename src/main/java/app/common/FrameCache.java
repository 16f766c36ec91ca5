package app.common;

import android.app.LocaleManager;
import android.os.LocaleList;

/** The platform's per-app locales (LocaleManager, API 33+), taken as an untyped service object. */
public final class FrameCache {
    private FrameCache() {
    }

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
