package app.cert.handlers;

import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.solrero.midni.R;

/**
 * Script result callbacks of {@link VideoIdWebClient2} that check the video-ID
 * form for errors:
 * <ul>
 *   <li>kind 0 — invalid request code;</li>
 *   <li>kind 1 — invalid NIF;</li>
 *   <li>kind 2 — generic error message, shown in a dialog;</li>
 *   <li>any other kind — generic error message, shown in a dialog, then the request
 *       form is shown again.</li>
 * </ul>
 */
public final class VideoIdErrorCallback implements ValueCallback<String> {

    public final int kind;
    public final VideoIdWebClient2 client;

    /**
     * @param client the owning {@link VideoIdWebClient2}
     * @param kind   see the class comment
     */
    public VideoIdErrorCallback(final VideoIdWebClient2 client, final int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void onReceiveValue(String s) {
        switch (kind) {
            case 0:
                if (s.contains("El código de solicitud no es válido")) {
                    Toast.makeText(client.activity.getApplicationContext(), "El código de solicitud no es válido.", Toast.LENGTH_SHORT).show();
                    client.activity.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                }
                break;
            case 1:
                if (s.contains("El NIF no es válido")) {
                    Toast.makeText(client.activity.getApplicationContext(), "El NIF no es válido.", Toast.LENGTH_SHORT).show();
                    client.activity.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                }
                break;
            case 2:
                Log.v("errores_cap", s);
                if (!s.equals("null")) {
                    Log.v("errores_cap", s);
                    String error = s.replaceAll("\"", "");
                    client.activity.infoMessage = error;
                    client.activity.showInfoDialog();
                }
                break;
            default:
                Log.v("errores_cap", s);
                if (!s.equals("null")) {
                    Log.v("errores_cap", s);
                    String error = s.replaceAll("\"", "");
                    client.activity.infoMessage = error;
                    client.activity.showInfoDialog();
                    client.activity.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                    client.activity.findViewById(R.id.frame_solicitar).setVisibility(View.VISIBLE);
                    client.activity.findViewById(R.id.frame_sms).setVisibility(View.GONE);
                    client.activity.loaded = true;
                }
                break;
        }
    }
}
