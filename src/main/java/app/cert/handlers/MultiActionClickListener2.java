package app.cert.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralnevio.facesdk.fragment.BaseUiFragment;
import com.solrero.cert.ComprobarChipDNIe;
import com.solrero.cert.WebViewActivity;

/**
 * One click listener for several screens; mode picks the action and the type of target:
 * 2 back to the direct download (WebViewActivity "paso3"), 3 read the DNIe again
 * (ComprobarChipDNIe), 7 the notice bar action (nothing more to do), 12 leave the face capture
 * screen whose camera is unavailable, 13 the close button of a face SDK fragment.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public MultiActionClickListener2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2: {
                Activity activity = (Activity) target;
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "paso3");
                activity.startActivity(intent);
                break;
            }
            case 3: {
                Activity activity = (Activity) target;
                Intent intent = new Intent(activity, ComprobarChipDNIe.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 12:
                ((Activity) target).onBackPressed();
                break;
            case 13:
                ((BaseUiFragment<?>) target).onCloseButtonClicked();
                break;
            default:
                break;
        }
    }
}
