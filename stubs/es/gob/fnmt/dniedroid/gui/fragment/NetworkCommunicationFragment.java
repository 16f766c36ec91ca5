// Stand-in for the DNIe library's NetworkCommunicationFragment (es.gob.fnmt.dniedroid.gui.fragment):
// the step after the NFC read. It does no network work: once resumed it tells the hosting activity,
// its NetCommFragmentListener, that the step is done (netConnDone(true)), posted on the main looper.
package es.gob.fnmt.dniedroid.gui.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class NetworkCommunicationFragment extends Fragment {

    public interface NetCommFragmentListener {
        void netConnDownload();

        void netConnDone(boolean success);
    }

    private NetCommFragmentListener listener;
    private boolean done;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NetCommFragmentListener) {
            listener = (NetCommFragmentListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final NetCommFragmentListener target = listener;
        if (!done && target != null) {
            done = true;
            new Handler(Looper.getMainLooper()).post(() -> target.netConnDone(true));
        }
    }
}
