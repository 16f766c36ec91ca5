/*
 * Handles clicks on ComprobarChipDNIe, and the constructor's which picks the action. 0 opens
 * ComprobarBloqueoDNIe with the password and CAN, 1 and 2 both open Ayuda, and any other value
 * turns the current screen into the chip-reading screen. That last path replaces the layout and
 * shows the CAN. It then builds an NFCCommunicationFragment with the CAN and a preload flag in its
 * arguments, turns on NFC reader mode with that fragment as the callback, and adds the fragment to
 * the container. The fragment, the adapter and canCode are fields on the activity, so the objects
 * set here stay reachable from it.
 */
package app.cert.handlers;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.solrero.cert.Ayuda;
import com.solrero.cert.ComprobarBloqueoDNIe;
import com.solrero.cert.ComprobarChipDNIe;
import com.solrero.midni.R;

import de.tsenger.androsmex.data.CANSpecDO;

import es.gob.fnmt.dniedroid.gui.fragment.NFCCommunicationFragment;

public final class ChipCheckClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The View passed to onClick is ignored, so one instance always
     * performs the same action whatever view it is attached to.
     */
    public final int which;

    public final ComprobarChipDNIe activity;

    public ChipCheckClickListener(ComprobarChipDNIe comprobarChipDNIe, int i) {
        this.which = i;
        this.activity = comprobarChipDNIe;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ComprobarChipDNIe comprobarChipDNIe = this.activity;
                Intent intent0 = new Intent(comprobarChipDNIe, ComprobarBloqueoDNIe.class);
                intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // password is read from a static field of ComprobarChipDNIe, so it carries
                // whatever value was last stored there, not one tied to this activity instance.
                intent0.putExtra("contraseña", ComprobarChipDNIe.password);
                intent0.putExtra("can", comprobarChipDNIe.canCode);
                comprobarChipDNIe.startActivity(intent0);
                return;
            case 1:
                ComprobarChipDNIe comprobarChipDNIe2 = this.activity;
                Intent intent = new Intent(comprobarChipDNIe2, Ayuda.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                comprobarChipDNIe2.startActivity(intent);
                return;
            case 2:
                ComprobarChipDNIe comprobarChipDNIe3 = this.activity;
                Intent intent2 = new Intent(comprobarChipDNIe3, Ayuda.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                comprobarChipDNIe3.startActivity(intent2);
                return;
            default:
                ComprobarChipDNIe comprobarChipDNIe4 = this.activity;
                // setContentView replaces the whole view tree, so the findViewById calls below
                // must come after it; views looked up before this call belong to the discarded
                // layout.
                comprobarChipDNIe4.setContentView(R.layout.activity_explicaciones);
                String str = comprobarChipDNIe4.canCode;
                comprobarChipDNIe4.findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
                ((TextView) comprobarChipDNIe4.findViewById(R.id.texto_can)).setText("CÓDIGO CAN: " + str);
                comprobarChipDNIe4.findViewById(R.id.dnie_fragment_container).setVisibility(View.VISIBLE);
                comprobarChipDNIe4.findViewById(R.id.layout_explicaciones).setVisibility(View.GONE);
                // getDefaultAdapter returns null on devices without NFC, so reader mode is enabled
                // only when an adapter is present.
                comprobarChipDNIe4.nfcAdapter = NfcAdapter.getDefaultAdapter(comprobarChipDNIe4);
                Bundle bundle = new Bundle();
                // The "presence" key is the platform's reader presence-check delay in
                // milliseconds, so a tag in the field is checked about once a second.
                bundle.putInt("presence", 1000);
                CANSpecDO canSpec = new CANSpecDO(str);
                Bundle bundle2 = new Bundle();
                // The argument stored under "CAN" is taken from the CANSpecDO built on canCode,
                // not from the raw string.
                bundle2.putString("CAN", canSpec.a);
                // The key is the string held in the activity's preloadKs field, not a literal, so
                // the fragment finds the flag only under that name.
                bundle2.putBoolean(comprobarChipDNIe4.preloadKs, true);
                comprobarChipDNIe4.nfcFragment = new NFCCommunicationFragment();
                comprobarChipDNIe4.nfcFragment.setArguments(bundle2);
                comprobarChipDNIe4.nfcFragment.setTextColor(comprobarChipDNIe4.getResources().getColor(R.color.colorTexto));
                // Registering the activity here sends the fragment's signature notifications to
                // ComprobarChipDNIe.
                comprobarChipDNIe4.nfcFragment.setSignatureNotification(comprobarChipDNIe4);
                if (comprobarChipDNIe4.nfcAdapter != null) {
                    // The fragment is passed as the reader callback, so it must be fully
                    // configured before this call. NFC-A and NFC-B cover both ISO 14443 card
                    // types, and skipping the NDEF check hands the tag over without the platform
                    // first probing it for NDEF data.
                    comprobarChipDNIe4.nfcAdapter.enableReaderMode(comprobarChipDNIe4, comprobarChipDNIe4.nfcFragment, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, bundle);
                }
                FragmentManager supportFragmentManager = comprobarChipDNIe4.getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                // The container id used here is the one made visible above.
                transaction.i(R.id.dnie_fragment_container, comprobarChipDNIe4.nfcFragment);
                transaction.d();
                transaction.k(false);
                return;
        }
    }
}
