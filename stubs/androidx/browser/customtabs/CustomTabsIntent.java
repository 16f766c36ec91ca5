// Stand-in for androidx.browser's CustomTabsIntent: an ACTION_VIEW intent carrying the Custom Tabs
// extras (session, toolbar colour, menu items); launchUrl starts it for the given URL.
package androidx.browser.customtabs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public final class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    public static final String EXTRA_MENU_ITEMS = "android.support.customtabs.extra.MENU_ITEMS";
    public static final String KEY_MENU_ITEM_TITLE = "android.support.customtabs.customaction.MENU_ITEM_TITLE";
    public static final String KEY_PENDING_INTENT = "android.support.customtabs.customaction.PENDING_INTENT";

    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);
        private ArrayList<Bundle> menuItems;
        private CustomTabColorSchemeParams defaultColors;

        public Builder() {
        }

        public Builder setDefaultColorSchemeParams(CustomTabColorSchemeParams params) {
            defaultColors = params;
            return this;
        }

        public Builder addMenuItem(String label, PendingIntent pendingIntent) {
            if (menuItems == null) {
                menuItems = new ArrayList<>();
            }
            Bundle bundle = new Bundle();
            bundle.putString(KEY_MENU_ITEM_TITLE, label);
            bundle.putParcelable(KEY_PENDING_INTENT, pendingIntent);
            menuItems.add(bundle);
            return this;
        }

        public CustomTabsIntent build() {
            if (!intent.hasExtra(EXTRA_SESSION)) {
                Bundle bundle = new Bundle();
                bundle.putBinder(EXTRA_SESSION, null);
                intent.putExtras(bundle);
            }
            if (menuItems != null) {
                intent.putParcelableArrayListExtra(EXTRA_MENU_ITEMS, menuItems);
            }
            if (defaultColors != null && defaultColors.toolbarColor != null) {
                intent.putExtra(EXTRA_TOOLBAR_COLOR, defaultColors.toolbarColor.intValue());
            }
            return new CustomTabsIntent(intent);
        }
    }
}
