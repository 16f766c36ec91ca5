/*
 * Holds one row's view for a RecyclerView and exposes a public titleView field, which the
 * constructor leaves unset and onClick does not read.
 */
package app.cert.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CertListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView titleView;

    public CertListViewHolder(View view) {
        super(view);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        getAdapterPosition();
        throw null;
    }
}
