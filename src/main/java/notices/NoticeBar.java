package notices;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A one-line notice shown at the bottom of the screen that holds a view (the app's snackbar):
 * {@link #make}, an optional listener for a tap on it, then {@link #show()}. A negative duration
 * keeps it until it is tapped.
 */
public final class NoticeBar {
    public final ViewGroup parent;
    public final TextView view;
    public final int duration;
    public View.OnClickListener listener;

    private NoticeBar(ViewGroup parent, TextView view, int duration) {
        this.parent = parent;
        this.view = view;
        this.duration = duration;
    }

    public static NoticeBar make(View anchor, CharSequence text, int duration) {
        ViewGroup parent = anchor.getRootView().findViewById(android.R.id.content);
        if (parent == null) {
            parent = (ViewGroup) anchor.getRootView();
        }
        TextView view = new TextView(anchor.getContext());
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        view.setBackgroundColor(0xFF323232);
        view.setTextColor(0xFFFFFFFF);
        return new NoticeBar(parent, view, duration);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(view, params);
        if (duration >= 0) {
            view.postDelayed(this::dismiss, duration == 0 ? 4000 : 1500);
        }
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
