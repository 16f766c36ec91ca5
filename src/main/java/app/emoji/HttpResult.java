package app.emoji;

/**
 * A view-animation listener with empty defaults: subclasses override the callbacks they need
 * (the action bar's hide/show end, ActionBarHideListener).
 */
public abstract class HttpResult {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationCancel() {
    }
}
