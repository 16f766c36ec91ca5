/*
 * Adapts a list of SolicitudItem records to contact_row rows for a list view. getView reuses rows
 * through a SolicitudViewHolder kept in each view's tag. It labels each alias as DNI, NIE or
 * passport by testing which leading characters parse as digits. It marks the two verified statuses
 * with the shared drawable from ListSolicitudes and a fixed text colour.
 */
package com.solrero.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrero.midni.R;

import java.util.List;

import app.ui.SolicitudItem;
import app.ui.SolicitudViewHolder;

public final class ContactAdapter extends BaseAdapter {
    /**
     * Held by reference and read directly by position; every element must be a SolicitudItem
     * because getView casts it.
     */
    public final List contacts;
    public final LayoutInflater inflater;

    public ContactAdapter(Context context, List list) {
        this.contacts = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return contacts.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return contacts.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup parent) {
        SolicitudViewHolder viewHolder;
        // Views are only inflated and searched when none is recycled; otherwise the holder saved
        // in the tag supplies the cached child views.
        if (view == null) {
            view = inflater.inflate(R.layout.contact_row, parent, false);
            viewHolder = new SolicitudViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.subtitleView = (TextView) view.findViewById(R.id.tv_dni);
            viewHolder.statusView = (TextView) view.findViewById(R.id.tv_verificado);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.icon_seguridad);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SolicitudViewHolder) view.getTag();
        }
        // A leading digit means DNI, digits after the first letter mean NIE, otherwise passport
        boolean z2 = true;
        // For alias 12345678Z the first character parses, giving DNI; for X1234567L it fails but
        // 12 parses, giving NIE; for AB123456 both fail, leaving passport. An alias shorter than
        // three characters that does not start with a digit makes substring throw, and that
        // exception is not caught here.
        boolean z3 = false;
        try {
            Integer.parseInt(((SolicitudItem) contacts.get(i))._alias.substring(0, 1));
            z3 = true;
            z2 = false;
        } catch (NumberFormatException unused) {
            try {
                Integer.parseInt(((SolicitudItem) contacts.get(i))._alias.substring(1, 3));
                z2 = false;
            } catch (NumberFormatException unused2) {
            }
        }

        viewHolder.titleView.setText(((SolicitudItem) contacts.get(i))._displayName);
        if (z3) {
            viewHolder.subtitleView.setText("DNI: " + ((SolicitudItem) contacts.get(i))._alias);
        } else if (z2) {
            viewHolder.subtitleView.setText("PASAPORTE: " + ((SolicitudItem) contacts.get(i))._alias);
        } else {
            viewHolder.subtitleView.setText("NIE: " + ((SolicitudItem) contacts.get(i))._alias);
        }

        viewHolder.statusView.setText(((SolicitudItem) contacts.get(i))._status);

        // Both verified statuses set the same drawable and text colour; other statuses clear
        // them, since a recycled row may come from a verified one.
        viewHolder.iconView.setImageDrawable(null);
        viewHolder.statusView.setTextColor(viewHolder.subtitleView.getTextColors());
        if (((SolicitudItem) contacts.get(i))._status.equals("DOCUMENTO VERIFICADO")) {
            viewHolder.iconView.setImageDrawable(ListSolicitudes.verifiedUserDrawable);
            viewHolder.statusView.setTextColor(-16615491);
        }

        if (((SolicitudItem) contacts.get(i))._status.equals("IDENTIDAD VERIFICADA")) {
            viewHolder.iconView.setImageDrawable(ListSolicitudes.verifiedUserDrawable);
            viewHolder.statusView.setTextColor(-16615491);
        }

        return view;
    }
}
