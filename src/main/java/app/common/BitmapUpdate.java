package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.solrero.cert.ComprobarBloqueoDNIe;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

/**
 * A UI-thread step posted from a worker thread; action picks what is done with value on owner:
 * 8 shows the chip photo bitmap on ComprobarBloqueoDNIe's canvas, 15 and 16 put the product
 * adapter in the payment screen's list, 18 stores a freshly generated key store for the
 * VideoID request.
 */
public final class BitmapUpdate implements Runnable {
    public final int action;
    public final Object owner;
    public final Object value;

    public BitmapUpdate(int action, Object owner, Object value) {
        this.action = action;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (action) {
            case 8:
                ((ComprobarBloqueoDNIe) owner).canvasView.setBitmap((Bitmap) value);
                break;
            case 15:
            case 16: {
                RecyclerView list = ((android.app.Activity) owner).findViewById(R.id.recycler_product_directo);
                list.setAdapter((RecyclerView.Adapter) value);
                break;
            }
            case 18: {
                // The key store goes under "key_<dni>" plus the request counter of that DNI, the
                // name VideoIDSolicitud reads back (the counter less one); the counter then moves on.
                VideoIDSolicitud activity = (VideoIDSolicitud) owner;
                String dni = activity.userDni;
                SharedPreferences counterPrefs = activity.getApplicationContext().getSharedPreferences(dni, Context.MODE_PRIVATE);
                int count = counterPrefs.getInt(dni, 1);
                String encoded = Base64.encodeToString((byte[]) value, Base64.DEFAULT);
                activity.getPreferences(Context.MODE_PRIVATE).edit().putString("key_" + dni + count, encoded).apply();
                counterPrefs.edit().putInt(dni, count + 1).apply();
                VideoIDSolicitud.storedKey = encoded;
                break;
            }
            default:
                break;
        }
    }
}
