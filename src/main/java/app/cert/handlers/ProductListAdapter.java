/*
 * Shows each SkuDetails in skuDetails as a row with its title, and a tap on a row starts a
 * purchase flow through billingClient for that single item. All three public fields must be set
 * before the adapter is used, because binding, counting and inflation read them directly.
 */
package app.cert.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.solrero.cert.PagoEstandar;
import com.solrero.midni.R;

import java.util.ArrayList;
import java.util.List;

public final class ProductListAdapter extends RecyclerView.Adapter {
    public n5.a_2 billingClient;
    public PagoEstandar activity;
    public List skuDetails;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).nameView
                .setText(((SkuDetails) skuDetails.get(position)).b.optString("title"));
        p.o1_2 params = new p.o1_2();
        gf.q_2 options = new gf.q_2();
        options.a = true;
        params.f = options;
        // Each bind builds a fresh params object for the single item at this position.
        SkuDetails skuDetails = (SkuDetails) this.skuDetails.get(position);
        ArrayList list = new ArrayList();
        list.add(skuDetails);
        params.e = list;
        // The lambda captures this bind's params. Each bind replaces the click listener that
        // onCreateViewHolder set to the view holder, so a recycled row always buys its current
        // item.
        holder.itemView.setOnClickListener(v -> billingClient.c(activity, params.a())); // on the row's click, not on every bind
    }

    @Override
    public final int getItemCount() {
        // Throws NullPointerException if skuDetails was never assigned.
        return skuDetails.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(activity.getBaseContext())
                .inflate(R.layout.layout_product_item, parent, false);
        ProductViewHolder productViewHolder = new ProductViewHolder(view);
        productViewHolder.nameView = view.findViewById(R.id.txt_product_name);
        view.setOnClickListener(productViewHolder);
        return productViewHolder;
    }
}
