// Stand-in for androidx.core's LocaleListCompat over the platform LocaleList: wrap(list) makes one,
// b is the empty list, c() = isEmpty.
package androidx.core.os;

import android.os.LocaleList;

public final class LocaleListCompat {
    public static final LocaleListCompat b = wrap(new LocaleList());

    private final LocaleList list;

    private LocaleListCompat(LocaleList list) {
        this.list = list;
    }

    public static LocaleListCompat wrap(LocaleList list) {
        return new LocaleListCompat(list);
    }

    /** isEmpty. */
    public boolean c() {
        return list.isEmpty();
    }
}
