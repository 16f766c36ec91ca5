/*
 * An ActionBar that drives a Toolbar through the wrapper z3_2, forwarding titles, display options,
 * visibility, background and menus to it, and reporting menu panel events to the window callback.
 * The constructor wires the click listener and sets the first title unless one was set explicitly.
 * Menu presenter callbacks are attached lazily on the first getMenuInternal call. Menu refreshes
 * are coalesced: invalidateOptionsMenu removes any pending menuUpdater before posting it for the
 * next animation frame, and onDestroy removes it.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v3_2;
import androidx.appcompat.widget.z3_2;

import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import app.emoji.Preconditions;

import camera.image.ImageHandler;

import menu.CollapsibleActionItem;

import viewcompat.ViewApi16;
import viewcompat.ViewSupport;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBar {
    public final z3_2 toolbarWrapper;
    public final Window.Callback windowCallback;
    public boolean hideOnContentScroll;
    public boolean menuCreated;
    public final ArrayList pendingTabs = new ArrayList();
    public final androidx.activity.h_2 menuUpdater = new androidx.activity.h_2(this, 2);
    public final ImageHandler menuHelper;
    public boolean overflowOpen;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, ExpiredDialogClickListener window) {
        SharedCallback preCallback = new SharedCallback(this, 1);
        // getClass is used as a null check, so a null toolbar or window fails here with
        // NullPointerException.
        toolbar.getClass();
        this.toolbarWrapper = new z3_2(toolbar, false);
        window.getClass();
        this.windowCallback = window;
        this.toolbarWrapper.k = window;
        toolbar.setOnMenuItemClickListener(preCallback);
        // The first title applies only when no explicit title has been set, and is drawn only
        // while display bit 8, the bit hideTitle clears, is on.
        if (!this.toolbarWrapper.g) {
            this.toolbarWrapper.h = title;
            if ((this.toolbarWrapper.b & 8) != 0) {
                Toolbar toolbarView = this.toolbarWrapper.a;
                toolbarView.setTitle(title);
                if (this.toolbarWrapper.g) {
                    ViewSupport.setPaneTitle(toolbarView.getRootView(), title);
                }
            }
        }
        this.menuHelper = new ImageHandler(this, 2);
    }

    @Override
    public final boolean closeOptionsMenu() {
        ActionMenuView actionMenuView = this.toolbarWrapper.a.a;
        if (actionMenuView != null) {
            androidx.appcompat.widget.ActionMenuPresenter overflowPresenter = actionMenuView.t;
            // Returns true only when an overflow presenter exists and actually hid the overflow
            // menu.
            if (overflowPresenter != null && overflowPresenter.hideOverflowMenu()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        v3_2 expandedPresenter = this.toolbarWrapper.a.P;
        // With no expanded action item there is nothing to collapse, so false tells the caller the
        // event was not used.
        if (expandedPresenter == null || expandedPresenter.b == null) {
            return false;
        }
        CollapsibleActionItem item = (CollapsibleActionItem) expandedPresenter.b;
        if (expandedPresenter == null) {
            item = null;
        }
        if (item != null) {
            item.collapseActionView();
        }
        return true;
    }

    @Override
    public final void setHideOnContentScrollEnabled(boolean z) {
        // Repeated calls with the same value do nothing.
        if (z == this.hideOnContentScroll) {
            return;
        }
        this.hideOnContentScroll = z;
        ArrayList arrayList = this.pendingTabs;
        // The new value is stored first; with any pending tab entries the call then ends in an
        // exception from Preconditions.fail, or from throw null if that returns.
        if (arrayList.size() > 0) {
            Preconditions.fail(arrayList.get(0));
            throw null;
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.b;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.a.getContext();
    }

    @Override
    public final void hide() {
        // 8 is View.GONE.
        this.toolbarWrapper.a.setVisibility(8);
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        Toolbar toolbarView = this.toolbarWrapper.a;
        Runnable runnable = this.menuUpdater;
        // Removing the pending runnable before posting means many invalidations within one frame
        // rebuild the menu once.
        toolbarView.removeCallbacks(runnable);
        Toolbar toolbarView2 = this.toolbarWrapper.a;
        WeakHashMap weakHashMap = ViewSupport.animatorMap;
        ViewApi16.postOnAnimation(toolbarView2, runnable);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        // Drops a pending menu rebuild so it cannot run after the bar is destroyed.
        this.toolbarWrapper.a.removeCallbacks(this.menuUpdater);
    }

    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menuInternal = getMenuInternal();
        if (menuInternal == null) {
            return false;
        }
        // A null event uses device id -1, the virtual keyboard; any keyboard type other than 1
        // (numeric) puts the menu in qwerty mode before it matches the shortcut.
        menuInternal.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
        return menuInternal.performShortcut(i, keyEvent, 0);
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Only key-up (action 1) triggers openOptionsMenu(). Every event, including key-down, is
        // reported as consumed.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.a.showOverflowMenu();
    }

    @Override
    public final void setBackgroundDrawable(ColorDrawable colorDrawable) {
        z3_2 toolbarWrapperVar = this.toolbarWrapper;
        toolbarWrapperVar.getClass();
        WeakHashMap weakHashMap = ViewSupport.animatorMap;
        ViewApi16.setBackground(toolbarWrapperVar.a, colorDrawable);
    }

    @Override
    public final void setCustomView(android.view.View threeDS2Button, ActionBar.LayoutParams appConfig) {
        threeDS2Button.setLayoutParams(appConfig);
        // The layout params are set on the view before the wrapper adds it.
        this.toolbarWrapper.a(threeDS2Button);
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean b) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean z) {
        updateDisplayOptions(4, 4);
    }

    @Override
    public final void showCustomView() {
        updateDisplayOptions(16, 16);
    }

    @Override
    public final void showHome() {
        updateDisplayOptions(2, 2);
    }

    @Override
    public final void hideTitle() {
        updateDisplayOptions(0, 8);
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean b) {
    }

    /**
     * A resId of 0 sets a null title.
     */
    @Override
    public final void setTitle(int resId) {
        z3_2 toolbarWrapperVar = this.toolbarWrapper;
        CharSequence text = resId != 0 ? toolbarWrapperVar.a.getContext().getText(resId) : null;
        // Setting g here makes the constructor and setWindowTitle() leave this title untouched.
        toolbarWrapperVar.g = true;
        toolbarWrapperVar.h = text;
        if ((toolbarWrapperVar.b & 8) != 0) {
            Toolbar toolbarView = toolbarWrapperVar.a;
            toolbarView.setTitle(text);
            if (toolbarWrapperVar.g) {
                ViewSupport.setPaneTitle(toolbarView.getRootView(), text);
            }
        }
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        z3_2 wrapper = this.toolbarWrapper;
        wrapper.g = true;
        wrapper.h = charSequence;
        if ((wrapper.b & 8) != 0) {
            Toolbar toolbarView = wrapper.a;
            toolbarView.setTitle(charSequence);
            if (wrapper.g) {
                ViewSupport.setPaneTitle(toolbarView.getRootView(), charSequence);
            }
        }
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        z3_2 toolbarWrapperVar = this.toolbarWrapper;
        // An explicit title from setTitle wins, so window titles are ignored from then on.
        if (toolbarWrapperVar.g) {
            return;
        }
        toolbarWrapperVar.h = charSequence;
        if ((toolbarWrapperVar.b & 8) != 0) {
            Toolbar toolbarView = toolbarWrapperVar.a;
            toolbarView.setTitle(charSequence);
            if (toolbarWrapperVar.g) {
                ViewSupport.setPaneTitle(toolbarView.getRootView(), charSequence);
            }
        }
    }

    /**
     * Bits in mask take their value from set and all other bits keep their current value. Example:
     * hideTitle on options 10 gives (0 & 8) | (~8 & 10) = 2, clearing bit 8 only.
     */
    public final void updateDisplayOptions(int set, int mask) {
        z3_2 wrapper = this.toolbarWrapper;
        wrapper.b(set & mask | ~mask & wrapper.b);
    }

    /**
     * Attaches the presenter callbacks once, guarded by menuCreated: an ErrorHandler for menu
     * closes and submenus, and a kind-1 CompositeDelegate for mode changes. They go on the
     * Toolbar, and also on its ActionMenuView if it already exists. The menu is then fetched from
     * the Toolbar.
     */
    public final Menu getMenuInternal() {
        boolean z = this.menuCreated;
        z3_2 wrapper = this.toolbarWrapper;
        if (!z) {
            ErrorHandler actionMenuPresenterCallback = new ErrorHandler();
            actionMenuPresenterCallback.target = this;
            CompositeDelegate menuBuilderCallback = new CompositeDelegate(this, 1);
            Toolbar toolbarView = wrapper.a;
            toolbarView.Q = actionMenuPresenterCallback;
            toolbarView.R = menuBuilderCallback;
            ActionMenuView actionMenuView = toolbarView.a;
            if (actionMenuView != null) {
                actionMenuView.u = actionMenuPresenterCallback;
                actionMenuView.v = menuBuilderCallback;
            }
            this.menuCreated = true;
        }
        return wrapper.a.getMenu();
    }
}
