// Stand-in for Glide's default connectivity monitor (renamed): the last seen state, the listener
// told about changes, and the current state from ConnectivityManager.
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import requests.ConnectivityListener;

public class ConnectivityMonitor {
    public boolean connected;
    public ConnectivityListener listener;

    public ConnectivityMonitor(ConnectivityListener listener) {
        this.listener = listener;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
