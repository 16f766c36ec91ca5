/*
 * Click handler that shows the activity's verification warning for a fixed request id. It passes
 * the activity's dni field as it stands when the click happens. The mode picks between two
 * branches that do the same thing.
 */
package app.ui;

import android.view.View;

import com.solrero.bd.ListSolicitudes;

public final class SolicitudItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ListSolicitudes listSolicitudes;
    public final int solicitudId;

    public SolicitudItemClickListener(ListSolicitudes listSolicitudes, int solicitudId, int mode) {
        this.mode = mode;
        this.listSolicitudes = listSolicitudes;
        this.solicitudId = solicitudId;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            this.listSolicitudes.showVerificationWarning(this.solicitudId, this.listSolicitudes.dni);
        } else {
            this.listSolicitudes.showVerificationWarning(this.solicitudId, this.listSolicitudes.dni);
        }
    }
}
