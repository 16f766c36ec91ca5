package com.ralnevio.common.customization;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ClickDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lays out a client's custom overlay from JSON: each object of the "top" and "footer" arrays becomes
 * a label (its "text") in the top or footer layout; a label with an int "tag" (1001 close, 1002
 * light, 1003 camera swap) is clickable and reports through the dispatcher.
 */
public final class CustomOverlayInflater {
    private CustomOverlayInflater() {
    }

    public static void inflate(ViewGroup footer, ViewGroup top, JSONObject layout, ClickDispatcher dispatcher) {
        fill(top, layout.optJSONArray("top"), dispatcher);
        fill(footer, layout.optJSONArray("footer"), dispatcher);
    }

    private static void fill(ViewGroup parent, JSONArray items, ClickDispatcher dispatcher) {
        parent.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            TextView label = new TextView(parent.getContext());
            label.setText(item.optString("text"));
            if (item.has("tag")) {
                label.setTag(item.optInt("tag"));
                label.setOnClickListener(dispatcher);
            }
            parent.addView(label);
        }
    }
}
