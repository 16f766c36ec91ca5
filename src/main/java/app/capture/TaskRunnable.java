package app.capture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solrero.cert.CodigoCan;
import com.solrero.cert.WebViewActivity;

/**
 * A posted step, by kind. Kind 7 (CodigoCan, a valid 6-digit CAN typed): stores the CAN, hides the
 * keyboard and opens the certificate request (WebViewActivity) with the CAN and the step the CAN
 * screen was opened for ("donde", "paso1" when none). Kind 1 runs a queued task of a serial
 * executor.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final Object view;
    public final Object extra;
    public final Object value;
    public final int kind;

    public TaskRunnable(Object owner, Object view, Object extra, Object value, int kind) {
        this.owner = owner;
        this.view = view;
        this.extra = extra;
        this.value = value;
        this.kind = kind;
    }

    public TaskRunnable(int kind, Object owner, Object task) {
        this(owner, null, null, task, kind);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                CodigoCan activity = (CodigoCan) owner;
                EditText canField = (EditText) view;
                String can = ((String[]) value)[0];
                ((SharedPreferences) extra).edit().putString("CAN", can).apply();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(canField.getWindowToken(), 0);
                }
                String step = activity.getIntent().getStringExtra("donde");
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("com.solrero.certificado_digital.CAN", can);
                intent.putExtra("donde", step != null ? step : "paso1");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default:
                ((Runnable) value).run();
                break;
        }
    }
}
