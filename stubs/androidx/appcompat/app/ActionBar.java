// Stand-in for androidx.appcompat's ActionBar, with the methods the app calls and overrides
// (app/common/ToolbarActionBar): display option bits are 2 show home, 4 home as up, 8 show title,
// 16 show custom. showHome(), showCustomView() and hideTitle() each set or clear one such bit.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBar {
    public static final int DISPLAY_SHOW_HOME = 2;
    public static final int DISPLAY_HOME_AS_UP = 4;
    public static final int DISPLAY_SHOW_TITLE = 8;
    public static final int DISPLAY_SHOW_CUSTOM = 16;

    /** Layout parameters of a custom view. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** Closes the options menu; true when one was open. */
    public abstract boolean closeOptionsMenu();

    /** Collapses an expanded action view; true when there was one. */
    public abstract boolean collapseActionView();

    /** Hide on content scroll. */
    public abstract void setHideOnContentScrollEnabled(boolean hideOnContentScroll);

    /** The display option bits. */
    public abstract int getDisplayOptions();

    /** The themed context. */
    public abstract Context getThemedContext();

    /** Hides the bar. */
    public abstract void hide();

    /** Invalidates the options menu. */
    public abstract boolean invalidateOptionsMenu();

    /** Configuration changed. */
    public abstract void onConfigurationChanged();

    /** Destroys the bar. */
    public abstract void onDestroy();

    /** Handles a keyboard shortcut. */
    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    /** Handles the menu key. */
    public abstract boolean onMenuKeyEvent(KeyEvent event);

    /** Opens the options menu. */
    public abstract boolean openOptionsMenu();

    /** Sets the background. */
    public abstract void setBackgroundDrawable(ColorDrawable drawable);

    /** Sets the custom view. */
    public abstract void setCustomView(View view, LayoutParams layoutParams);

    /** Default display home as up. */
    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    /** Whether home shows as up. */
    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    /** Shows the custom view. */
    public abstract void showCustomView();

    /** Shows home. */
    public abstract void showHome();

    /** Hides the title. */
    public abstract void hideTitle();

    /** Show hide animation enabled. */
    public abstract void setShowHideAnimationEnabled(boolean enabled);

    /** Sets the title from a resource. */
    public abstract void setTitle(int resId);

    /** Sets the title. */
    public abstract void setTitle(CharSequence title);

    /** Sets the window title. */
    public abstract void setWindowTitle(CharSequence title);
}
