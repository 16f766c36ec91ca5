// Stand-in for the DNIe library's NFCCommunicationFragment (es.gob.fnmt.dniedroid.gui.fragment): the
// reader fragment with its on-screen status (a title and a message in the given text colour). The
// reading itself is NFCCommReaderFragment's: see there for how a test presents a card.
package es.gob.fnmt.dniedroid.gui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.gob.fnmt.dniedroid.gui.SignatureNotification;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;

public class NFCCommunicationFragment extends NFCCommReaderFragment {
    private int textColor = 0xFF000000;
    private SignatureNotification signatureNotification;
    private TextView title;
    private TextView message;

    public void setTextColor(int color) {
        textColor = color;
        if (title != null) {
            title.setTextColor(color);
            message.setTextColor(color);
        }
    }

    public void setSignatureNotification(SignatureNotification notification) {
        signatureNotification = notification;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(inflater.getContext());
        message = new TextView(inflater.getContext());
        title.setTextColor(textColor);
        message.setTextColor(textColor);
        layout.addView(title);
        layout.addView(message);
        return layout;
    }

    /** Shows the step of the read under way. */
    public void updateInfo(NFCCommReaderFragmentListener.NFC_callback_notify notification, String titleText, String messageText) {
        if (title != null) {
            title.setText(titleText);
            message.setText(messageText);
        }
    }
}
