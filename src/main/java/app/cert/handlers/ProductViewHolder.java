/*
 * RecyclerView view holder that also implements View.OnClickListener. The constructor only passes
 * the row view to the superclass, so nameView stays null until assigned.
 */
package app.cert.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameView;

    public ProductViewHolder(View view) {
        super(view);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        getAdapterPosition();
        throw null;
    }
}
