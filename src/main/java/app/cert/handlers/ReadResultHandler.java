package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solrero.cert.ErrorLectura;
import com.solrero.cert.WebViewActivity;
import com.solrero.midni.R;

import notices.NoticeBar;

/**
 * Receives the outcome of a card read started from WebViewActivity.
 */
public final class ReadResultHandler implements DataCallback
{
    public final WebViewActivity activity;

    public ReadResultHandler(final WebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onData(final byte[] bytes)
    {
        // Notify user
        final NoticeBar snck = NoticeBar.make(this.activity.findViewById(R.id.web_view), "Operation successful!", -2);
        snck.setListener(new MultiActionClickListener2(this, 7));
        snck.show();
    }

    @Override
    public final void onError(final Exception exception)
    {
        exception.printStackTrace();
        final WebViewActivity activity = this.activity;
        final Context context;
        Intent intent;

        // The exception text is stored in the static errorMessage2 before navigating, so it is
        // still set after this handler returns.
        WebViewActivity.errorMessage2 = exception.toString();
        Log.v("error_xiaomi", WebViewActivity.errorMessage2);

        // The match is a substring test on toString(), which puts the exception class name before
        // the message. Either outcome opens ErrorLectura with the same flag.
        if (WebViewActivity.errorMessage2.contains("Canal securizado PERDIDO"))
        {
            context = activity;
            intent = new Intent(context.getApplicationContext(), ErrorLectura.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(intent);
        }

        else
        {
            context = activity;
            intent = new Intent(context.getApplicationContext(), ErrorLectura.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        }
    }
}
