package com.solrero.cert;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import app.cert.handlers.ScaleAnimationListener;
import app.common.BaseActivity;

/**
 * The plain screen the certificate menus share (their own layouts are not in the project): a
 * toolbar with the title and back arrow, then a scrolling column of texts and buttons.
 */
final class CertScreen {
    private CertScreen() {
    }

    /** Sets the activity's content to a titled column and returns the column. */
    static LinearLayout open(BaseActivity activity, String title) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(activity);
        RelativeLayout holder = new RelativeLayout(activity);
        holder.setId(R.id.animation);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(24, 24, 24, 24);
        holder.addView(body, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.addView(holder);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        activity.setContentView(root);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().showHome();
        }
        return body;
    }

    static TextView text(LinearLayout body, String text) {
        TextView view = new TextView(body.getContext());
        view.setText(text);
        view.setPadding(0, 12, 0, 12);
        body.addView(view);
        return view;
    }

    static Button button(ViewGroup body, String text, View.OnClickListener listener) {
        Button button = new Button(body.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        body.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Adds a button at the end of a layout-file screen (its root column). */
    static Button addButton(BaseActivity activity, String text, View.OnClickListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        Button button = button(root, text, listener);
        if (root.getChildCount() > 2) {
            // keeps the WebView, which takes the remaining height, last
            View last = root.getChildAt(root.getChildCount() - 2);
            if (last instanceof android.webkit.WebView) {
                root.removeView(button);
                root.addView(button, root.getChildCount() - 1);
            }
        }
        return button;
    }

    /** The soft scale pulse of the menu screens (ScaleAnimationListener with the screen's action). */
    static void pulse(LinearLayout body, int action) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.95f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ScaleAnimationListener((RelativeLayout) body.getParent(), action));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    /** Starts a screen with FLAG_ACTIVITY_CLEAR_TOP, as the back buttons of these screens do. */
    static void go(BaseActivity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
