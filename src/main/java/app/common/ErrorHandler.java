/*
 * Pairs an untyped target with a boolean flag whose meaning depends on the role the instance
 * plays. As an OptionsSupplier it builds an HttpResult from a CriteriaTablet, and the flag picks
 * the stroke type. runGuarded runs a task inline or posts it to a Handler target. logBillingEvent
 * sends events through an EventTransport target unless the flag marks failed initialization. As
 * the ToolbarActionBar's presenter callback, the flag blocks re-entry while menus are being
 * closed.
 */
package app.common;

import app.emoji.CriteriaTablet;
import app.emoji.ModelHolder;
import app.emoji.OptionsSupplier;
import app.emoji.StrokeType;

import android.os.Handler;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.play_billing.e3_2;

import app.capture.HttpResult;

import engine.RecyclableResource;

import menu.MenuModel;
import menu.PopupHelper;
import menu.PresenterCallback;

import transport.EventPriority;
import transport.LogEvent;

import transportimpl.EventTransport;

public final class ErrorHandler implements PresenterCallback, OptionsSupplier {
    public Object target;
    public boolean dispatching;

    
    public ErrorHandler() {
        
    }
    public ErrorHandler(Object target,boolean dispatching) {
        this.target=target;
        this.dispatching=dispatching;
    }

    public ErrorHandler(boolean enableFaviconCapture, Comparable<?> urlComparator) {
        this.dispatching=enableFaviconCapture;
        this.target=urlComparator;

    }

    @Override
    public final HttpResult get() {
        boolean isTablet=dispatching;
        CriteriaTablet criteriaTablet= (CriteriaTablet)target;
        androidx.appcompat.widget.v_2 orientation_criteria = new androidx.appcompat.widget.v_2();
        // A true flag selects the thick stroke type and false the thin one.
        orientation_criteria.c=isTablet ?
                StrokeType.TYPE_THICK:
                StrokeType.TYPE_THIN;
        SharedCallback model_settings = new SharedCallback();
        model_settings.target=criteriaTablet;
        orientation_criteria.e=new ModelHolder(model_settings);
        return new HttpResult(orientation_criteria,0);
    }

    /**
     * Runs the task's recycle inline unless a recycle is already running on this instance or async
     * is forced; in those cases it posts message 1 with the task to the Handler target. The
     * monitor is reentrant, so a recycle that calls back here on the same thread sees dispatching
     * set and posts instead of nesting. If recycle throws, dispatching stays true and later calls
     * all post.
     */
    public final synchronized void runGuarded(RecyclableResource task, boolean forceAsync) {
        if (dispatching || forceAsync) {
            Handler handler = (Handler) target;
            handler.obtainMessage(1, task).sendToTarget();
            return;
        } else {
            dispatching = true;
            task.recycle();
            dispatching = false;
        }
    }
    public final void logBillingEvent(e3_2 eventType) {
        // Here the flag means initialization failed, so no event is sent.
        if (dispatching) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            EventTransport eventReporter =(EventTransport) target;
            LogEvent requestContext = new LogEvent(eventType, EventPriority.DEFAULT, null);
            eventReporter.send(requestContext);
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingLogger", "logging failed.");
        }
    }
    @Override
    public final void onCloseMenu(MenuModel subMenu,boolean allMenusAreClosing) {
        // Hiding the overflow menu or dismissing its popup can report a close back here; the flag
        // makes those nested calls return at once.
        if (this.dispatching) {
            return;
        }
        this.dispatching = true;

        ToolbarActionBar toolbarActionBarInstance = (ToolbarActionBar) this.target;
        ActionMenuView mMenuView = toolbarActionBarInstance.toolbarWrapper.a.a;
        
        if (mMenuView != null) {
            androidx.appcompat.widget.ActionMenuPresenter overflowPresenter = mMenuView.t;
            if (overflowPresenter != null) {
                overflowPresenter.hideOverflowMenu();
                PopupHelper mMenuPopupHelper = (PopupHelper) overflowPresenter.mOverflowPopup;
                if (mMenuPopupHelper != null) {
                    if (mMenuPopupHelper.isShowing()) {
                        mMenuPopupHelper.popup.dismiss();
                    }
                }
            }
        }

        // The window callback hears of the close only once, after the overflow menu and its popup
        // are gone.
        toolbarActionBarInstance.windowCallback.onPanelClosed(108, subMenu);

        this.dispatching = false;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        ToolbarActionBar toolbarActionBarInstance = (ToolbarActionBar) target;
        
        // Every submenu open is reported to the window as panel 108 and always counts as handled.
        toolbarActionBarInstance.windowCallback.onMenuOpened(108, subMenu);
        return true;
    }

}
