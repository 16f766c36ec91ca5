/*
 * Routes taps on the appointment screen by the index fixed at construction. Indexes 0 and 1 open
 * the in-app Visor viewer, differing only in the "donde" extra they send. Index 2 and any other
 * value hand a fixed web address to whichever app handles ACTION_VIEW. Every branch adds
 * FLAG_ACTIVITY_CLEAR_TOP, and the listener keeps no state besides the screen and the index.
 */
package app.cert.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solrero.cert.CitaPrevia;
import com.solrero.cert.Visor;

public final class CitaPreviaClickListener implements View.OnClickListener {
    public final CitaPrevia context;
    public final int index;

    public CitaPreviaClickListener(CitaPrevia context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        CitaPrevia context = this.context;
        switch (i) {
            case 0: {
                Intent intent = new Intent(context.getApplicationContext(), Visor.class);
                // Activities stacked above an existing Visor are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "donde" string is the only thing that tells case 0 apart from case 1.
                intent.putExtra("donde", "localizador");
                context.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(context.getApplicationContext(), Visor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "cita_aeat");
                context.startActivity(intent);
                break;
            }
            case 2: {
                Uri uri = Uri.parse("https://w6.seg-social.es/ProsaInternetAnonimo/OnlineAccess?ARQ.SPM.ACTION=LOGIN&ARQ.SPM.APPTYPE=SERVICE&ARQ.IDAPP=SANICTI2");
                // An ACTION_VIEW intent with an https Uri lets the system choose a browser or
                // other handler. startActivity throws ActivityNotFoundException if no app can
                // handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
            // Reached by index 3 and by any other value, negative ones included.
            default: {
                Uri uri = Uri.parse("https://www.youtube.com/watch?v=zEr4LSbtq5M");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }
}
