/*
 * Opens VideoIDVerificacion from the owner's activity when the start button is clicked. Both modes
 * build the same intent with CLEAR_TOP and start it, so the mode value does not change the result.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrero.cert.VideoIDVerificacion;

public final class VideoIdVerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final FnmtFormWebViewClient owner;

    public VideoIdVerificationClickListener(FnmtFormWebViewClient instance, int modeValue) {
        this.mode = modeValue;
        this.owner = instance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.mode != 0) {
            this.owner.getClass();
            Context context = this.owner.activity;
            // The component comes from the application context, but the intent starts from the
            // activity itself, so no NEW_TASK flag is needed.
            Intent intent = new Intent(context.getApplicationContext(), VideoIDVerificacion.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        }
        this.owner.getClass();
        Context context2 = this.owner.activity;
        Intent intent2 = new Intent(context2.getApplicationContext(), VideoIDVerificacion.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context2.startActivity(intent2);
    }
}
