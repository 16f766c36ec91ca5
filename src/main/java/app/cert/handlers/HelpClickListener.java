package app.cert.handlers;

import android.content.Intent;
import android.view.View;

import com.solrero.cert.Ayuda;
import com.solrero.cert.CodigoCan;
import com.solrero.cert.ComprobarBloqueoDNIe;

/**
 * Click listeners of {@link ComprobarBloqueoDNIe}:
 * <ul>
 *   <li>kind 0 — open {@link Ayuda};</li>
 *   <li>any other kind — open {@link CodigoCan}.</li>
 * </ul>
 */
public final class HelpClickListener implements View.OnClickListener {

    public final int kind;
    public final ComprobarBloqueoDNIe activity;

    /**
     * @param activity the {@link ComprobarBloqueoDNIe} activity
     * @param kind     0 = Ayuda (help), otherwise the CAN code screen
     */
    public HelpClickListener(final ComprobarBloqueoDNIe activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0: {
                final Intent intent = new Intent(activity, Ayuda.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }

            default: {
                final Intent intent = new Intent(activity, CodigoCan.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
