/*
 * Finishes an action-bar animation for the DecorActionBar it is given, with the step picked by the
 * taskId fixed at construction. Task 0 completes a hide: it resets translations when content
 * animations are on, makes the container GONE, ends its transitioning state, destroys any pending
 * action mode and asks the overlay layout to reapply insets. Any other id only clears the running
 * animation and asks the container to lay out again.
 */
package app.common;

import app.emoji.HttpResult;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import viewcompat.ViewApi20;
import viewcompat.ViewSupport;

import java.util.WeakHashMap;

public final class ActionBarHideListener extends HttpResult {
    public final int taskId;
    public final DecorActionBar owner;

    public ActionBarHideListener(DecorActionBar owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        int taskId=this.taskId;
        DecorActionBar owner=this.owner;
        switch (taskId) {
                case 0:
                    DecorActionBar mWindowDecorActionBar = owner;
                    // Translations are reset only when content animations are enabled and a
                    // content view exists, so the next show starts from an untranslated position.
                    if (mWindowDecorActionBar.contentAnimationsEnabled) {
                        View view = mWindowDecorActionBar.contentView;
                        if (view != null) {
                            view.setTranslationY(0.0f);
                            mWindowDecorActionBar.containerView.setTranslationY(0.0f);
                        }
                    }
                    // 8 is View.GONE, so the hidden container also gives up its layout space.
                    mWindowDecorActionBar.containerView.setVisibility(8);
                    mWindowDecorActionBar.containerView.setTransitioning(false);
                    mWindowDecorActionBar.currentShowAnim = null;
                    ActionMode.Callback callback = mWindowDecorActionBar.actionModeCallback;
                    // The callback is told once, then both fields are cleared, so a later
                    // animation end finds no callback and does not destroy the same action mode
                    // twice.
                    if (callback != null) {
                        callback.onDestroyActionMode(mWindowDecorActionBar.actionMode);
                        mWindowDecorActionBar.actionMode = null;
                        mWindowDecorActionBar.actionModeCallback = null;
                    }
                    ActionBarOverlayLayout actionBarOverlayLayout = mWindowDecorActionBar.overlayLayout;
                    if (actionBarOverlayLayout != null) {
                        WeakHashMap weakHashMap = ViewSupport.animatorMap;
                        // Once the container is gone, the overlay layout is asked to reapply
                        // insets so its content can use the freed space.
                        ViewApi20.requestApplyInsets(actionBarOverlayLayout);
                        return;
                    }
                    return;
                // Any non-zero taskId takes this branch.
                default:
                    DecorActionBar mWindowDecorActionBar2 = owner;
                    mWindowDecorActionBar2.currentShowAnim = null;
                    mWindowDecorActionBar2.containerView.requestLayout();
        }
    }
}
