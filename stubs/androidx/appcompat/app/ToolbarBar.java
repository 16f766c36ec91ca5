// Part of the androidx.appcompat stand-in: the ActionBar that AppCompatActivity.setSupportActionBar
// makes over a Toolbar. Home as up shows the navigation button, whose click goes to
// onSupportNavigateUp.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

final class ToolbarBar extends ActionBar {
    private final Toolbar toolbar;
    private final AppCompatActivity activity;
    private int options = DISPLAY_SHOW_TITLE;
    private CharSequence title;

    ToolbarBar(Toolbar toolbar, AppCompatActivity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
        this.title = toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
        toolbar.setTitle(title);
    }

    private void setOptions(int set, int mask) {
        int old = options;
        options = (set & mask) | (options & ~mask);
        int changed = old ^ options;
        if ((changed & DISPLAY_HOME_AS_UP) != 0) {
            if ((options & DISPLAY_HOME_AS_UP) != 0) {
                toolbar.setNavigationIcon(upIndicator());
                toolbar.setNavigationOnClickListener(v -> activity.onSupportNavigateUp());
            } else {
                toolbar.setNavigationIcon(null);
            }
        }
        if ((changed & DISPLAY_SHOW_TITLE) != 0) {
            toolbar.setTitle((options & DISPLAY_SHOW_TITLE) != 0 ? title : null);
        }
    }

    private Drawable upIndicator() {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable d = a.getDrawable(0);
        a.recycle();
        return d != null ? d : new ColorDrawable(0);
    }

    @Override
    public boolean closeOptionsMenu() {
        return toolbar.hideOverflowMenu();
    }

    @Override
    public boolean collapseActionView() {
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public void setHideOnContentScrollEnabled(boolean hideOnContentScroll) {
    }

    @Override
    public int getDisplayOptions() {
        return options;
    }

    @Override
    public Context getThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public void hide() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public boolean invalidateOptionsMenu() {
        activity.invalidateOptionsMenu();
        return true;
    }

    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return toolbar.getMenu().performShortcut(keyCode, event, 0);
    }

    @Override
    public boolean onMenuKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public boolean openOptionsMenu() {
        return toolbar.showOverflowMenu();
    }

    @Override
    public void setBackgroundDrawable(ColorDrawable drawable) {
        toolbar.setBackground(drawable);
    }

    @Override
    public void setCustomView(View view, LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        toolbar.addView(view);
    }

    @Override
    public void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        setOptions(showHomeAsUp ? DISPLAY_HOME_AS_UP : 0, DISPLAY_HOME_AS_UP);
    }

    @Override
    public void showCustomView() {
        setOptions(DISPLAY_SHOW_CUSTOM, DISPLAY_SHOW_CUSTOM);
    }

    @Override
    public void showHome() {
        setOptions(DISPLAY_SHOW_HOME, DISPLAY_SHOW_HOME);
    }

    @Override
    public void hideTitle() {
        setOptions(0, DISPLAY_SHOW_TITLE);
    }

    @Override
    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override
    public void setTitle(int resId) {
        setTitle(resId != 0 ? toolbar.getContext().getText(resId) : null);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if ((options & DISPLAY_SHOW_TITLE) != 0) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        setTitle(title);
    }
}
