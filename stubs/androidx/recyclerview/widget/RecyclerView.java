// Stand-in for androidx.recyclerview's RecyclerView: a view that shows one row per adapter item,
// creating and binding every row through its Adapter (no recycling or scrolling of its own) once a
// LayoutManager and an Adapter are set, and again on each notify call.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        Adapter<?> boundAdapter;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebind();
            }
        }

        final void bind(VH holder, int position) {
            holder.position = position;
            holder.boundAdapter = this;
            onBindViewHolder(holder, position);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        int orientation() {
            return LinearLayout.VERTICAL;
        }
    }

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            if (layout.recyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.recyclerView = this;
            setOrientation(layout.orientation());
        }
        rebind();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        rebind();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebind() {
        removeAllViews();
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        Adapter raw = adapter;
        int count = raw.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = raw.getItemViewType(i);
            ViewHolder holder = raw.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            raw.bind(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }
}
