/*
 * Groups the icon and the status, subtitle and title text views of one list row in mutable fields.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class SolicitudViewHolder {
    public ImageView iconView;
    public TextView statusView;
    public TextView subtitleView;
    public TextView titleView;
}
