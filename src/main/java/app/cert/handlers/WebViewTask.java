package app.cert.handlers;

import android.widget.Toast;

import com.solrero.cert.WebViewActivity;

/**
 * UI-thread steps of {@link WebViewActivity}: 0 the "reading" sound while the DNIe is read, 1 the
 * error sound, 2 the "connecting" sound, 3/4/5 the missing DNI / surname / request code notices of
 * the download form, 6 the NFC reading screen.
 */
public final class WebViewTask implements Runnable {
    public final WebViewActivity activity;
    public final int step;

    public WebViewTask(WebViewActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                if (activity.readingSound != null) {
                    activity.readingSound.start();
                }
                break;
            case 1:
                if (activity.errorSound != null) {
                    activity.errorSound.start();
                }
                break;
            case 2:
                if (activity.connectingSound != null) {
                    activity.connectingSound.start();
                }
                break;
            case 3:
                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba su DNI", Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba su primer apellido", Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba código de solicitud", Toast.LENGTH_LONG).show();
                break;
            default:
                activity.startNfcReading();
                break;
        }
    }
}
