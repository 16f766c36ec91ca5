/*
 * Shows purchasable products from a list of SkuDetails in a RecyclerView for a PagoDirecto
 * activity. Each row shows the product title, and tapping it starts the billing purchase flow for
 * that one product. The caller must set items, activity and billingHelper before the adapter is
 * used, because getItemCount and binding read them directly.
 */
package app.cert.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;
import billing.PurchaseParams;

import com.android.billingclient.api.SkuDetails;
import com.solrero.cert.PagoDirecto;
import com.solrero.midni.R;

import shared.ParamsBuilder;

import subscription.SubscriptionOptions;

import java.util.ArrayList;
import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter {
    public PagoDirecto activity;
    public List items;
    public BillingManager billingHelper;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = ((CertListViewHolder) viewHolder).titleView;
        List list = this.items;
        textView.setText(((SkuDetails) list.get(i)).b.optString("title"));
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        SubscriptionOptions subscriptionOptions = new SubscriptionOptions();
        subscriptionOptions.enabled = true;
        paramsBuilder.container = subscriptionOptions;
        SkuDetails skuDetails = (SkuDetails) list.get(i);
        ArrayList arrayList = new ArrayList();
        arrayList.add(skuDetails);
        paramsBuilder.value = arrayList;
        // A fresh PurchaseParams is built on every bind. It holds subscription options with
        // enabled set and a one-element list with this row's SkuDetails. The lambda captures it,
        // so a recycled row buys the product it shows now.
        PurchaseParams purchaseParams = paramsBuilder.build();
        // The purchase flow starts on the row's click.
        viewHolder.itemView.setOnClickListener(v -> this.billingHelper.launchPurchaseFlow(this.activity, purchaseParams));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.layout_product_item, viewGroup, false);
        CertListViewHolder certListViewHolder = new CertListViewHolder(inflate);
        certListViewHolder.titleView = (TextView) inflate.findViewById(R.id.txt_product_name);
        // The holder is set as the click listener here, but onBindViewHolder replaces it with the
        // purchase lambda on every bind.
        inflate.setOnClickListener(certListViewHolder);
        return certListViewHolder;
    }
}
