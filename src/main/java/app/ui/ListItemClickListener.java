/*
 * Routes a list item click to one of three behaviours, chosen by mode and by the type of owner.
 * Mode 1 treats owner as CertificadosDescargados and opens a dialog offering install, export and
 * delete for the tapped file. Mode 0 treats owner as ListSolicitudes and, using the entry's status
 * and that document's preferences, opens the unverified-document dialog, a password dialog, a
 * biometric prompt or an access-type chooser. Every other mode passes the click to
 * CountryTextInputLayout.r. The mode 0 path writes dialog and preference state onto the activity,
 * and later listeners read that state.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;

import app.cert.handlers.CertActionDialogListener;

import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.CertificadosDescargados;
import com.solrero.midni.R;
import com.stripe.android.view.CountryTextInputLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, and cast to the concrete
     * owner that the mode expects; a mismatched pair throws ClassCastException.
     */
    public final KeyEvent.Callback owner;

    public ListItemClickListener(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (this.mode == 1) {
            CertificadosDescargados certificadosDescargados = (CertificadosDescargados) this.owner;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(certificadosDescargados, 0);
            View dialogView = certificadosDescargados.getLayoutInflater().inflate(R.layout.dialog_cert_descargado, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            ((TextView) dialogView.findViewById(R.id.nombre_archivo)).setText((CharSequence) certificadosDescargados.fileNames.get(position));
            dialogView.findViewById(R.id.imag_install).setOnClickListener(new CertActionDialogListener(certificadosDescargados, dialog, position, 0));
            dialogView.findViewById(R.id.imag_export).setOnClickListener(new CertActionDialogListener(certificadosDescargados, dialog, position, 1));
            // Delete uses the other CertActionDialogListener constructor, which takes position
            // first and no mode number.
            dialogView.findViewById(R.id.imag_delete).setOnClickListener(new CertActionDialogListener(position, dialog, certificadosDescargados));
            dialog.show();
            return;
        }
        // Every mode other than 0 and 1 reaches this branch.
        if (this.mode != 0) {
            CountryTextInputLayout.r((CountryTextInputLayout) this.owner, adapterView, view, position, id);
            return;
        }
        ListSolicitudes listSolicitudes = (ListSolicitudes) this.owner;
        // The tapped row's SolicitudItem supplies the request id, the alias used as the document
        // key, and the status string that picks the dialog below.
        int solicitudId = ((SolicitudItem) listSolicitudes.contacts.get(position))._solicitudId;
        String dni = ((SolicitudItem) listSolicitudes.contacts.get(position))._alias;
        String status = ((SolicitudItem) listSolicitudes.contacts.get(position))._status;
        // The alias names the SharedPreferences file, so each document keeps its own password and
        // access-method settings.
        SharedPreferences sharedPreferences = listSolicitudes.getSharedPreferences(dni, Context.MODE_PRIVATE);
        // These activity fields are overwritten on every mode 0 click, so they describe the last
        // tapped document. Missing keys give false, and the type falls back to "dni".
        listSolicitudes.passwordSet = sharedPreferences.getBoolean("pass_establecida", false);
        listSolicitudes.passwordSelected = sharedPreferences.getBoolean("seleccion_pass", false);
        listSolicitudes.biometricsSelected = sharedPreferences.getBoolean("seleccion_biometria", false);
        listSolicitudes.documentType = sharedPreferences.getString("tipo", "dni");
        listSolicitudes.isNie = sharedPreferences.getBoolean("esNIE", false);
        Log.v("dnicap", dni);
        // Status strings are compared exactly. A status that matches neither this pair nor the
        // verified pair below opens no dialog.
        if (status.equals("SIN VERIFICAR") || status.equals("IDENTIDAD NO VERIFICADA")) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(listSolicitudes, 0);
            View dialogView = listSolicitudes.getLayoutInflater().inflate(R.layout.dialog_dni_sin_verificar, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            TextView closeButton = (TextView) dialogView.findViewById(R.id.boton_close);
            closeButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Mode 5 of ListActionClickListener dismisses unverifiedDniDialog, which is assigned
            // only further down. This works because the field is read when close is clicked, after
            // the assignment.
            closeButton.setOnClickListener(new ListActionClickListener(listSolicitudes, 5));
            ((Button) dialogView.findViewById(R.id.mostrar_datos)).setOnClickListener(new DialogClickListener(listSolicitudes, dni, solicitudId, 1));
            ((Button) dialogView.findViewById(R.id.obtener_cert)).setOnClickListener(new DialogClickListener(listSolicitudes, solicitudId, dni, 2));
            ((Button) dialogView.findViewById(R.id.verificar_dni)).setOnClickListener(new DialogClickListener(listSolicitudes, solicitudId, dni, 3));
            ((Button) dialogView.findViewById(R.id.renovar_dni)).setOnClickListener(new VerificationMethodListener(0, listSolicitudes, dni));
            ((Button) dialogView.findViewById(R.id.eliminar_dni)).setOnClickListener(new DialogClickListener(listSolicitudes, solicitudId, dni, 4));
            listSolicitudes.unverifiedDniDialog = builder.create();
            listSolicitudes.unverifiedDniDialog.show();
            return;
        }
        if (status.equals("DOCUMENTO VERIFICADO") || status.equals("IDENTIDAD VERIFICADA")) {
            // A remembered password choice takes priority over a remembered biometric choice. When
            // neither is remembered, the chooser dialog below is shown.
            if (listSolicitudes.passwordSelected) {
                if (listSolicitudes.passwordSet) {
                    listSolicitudes.showAccessPasswordDialog(solicitudId, dni);
                    return;
                } else {
                    listSolicitudes.showSetPasswordDialog(solicitudId, dni);
                    return;
                }
            }
            if (listSolicitudes.biometricsSelected) {
                // FrameCache serves as the prompt's callback for this request id and alias. The
                // prompt is stored on the activity before checkDeviceCanAuthenticateWithBiometrics
                // and authenticateWithBiometrics run, in that order, as
                // PasswordDialogClickListener also does.
                listSolicitudes.biometricPrompt = new BiometricPrompt(listSolicitudes, ContextCompat.getMainExecutor(listSolicitudes), new FrameCache(solicitudId, listSolicitudes, dni));
                listSolicitudes.checkDeviceCanAuthenticateWithBiometrics();
                listSolicitudes.authenticateWithBiometrics();
                return;
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(listSolicitudes, 0);
            View dialogView = listSolicitudes.getLayoutInflater().inflate(R.layout.dialog_seleccionar_tipo_acceso, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            // The same per-document preferences file is passed to both choice buttons, so a ticked
            // rememberBox can save the choice made.
            SharedPreferences selectionPreferences = listSolicitudes.getSharedPreferences(dni, Context.MODE_PRIVATE);
            CheckBox rememberBox = (CheckBox) dialogView.findViewById(R.id.guardar_seleccion);
            TextView closeButton = (TextView) dialogView.findViewById(R.id.boton_close);
            closeButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            closeButton.setOnClickListener(new ListActionClickListener(listSolicitudes, 1));
            // Mode 0 is the password path of PasswordDialogClickListener and mode 1 is the
            // biometric path.
            dialogView.findViewById(R.id.boton_con_pass).setOnClickListener(new PasswordDialogClickListener(listSolicitudes, solicitudId, dni, rememberBox, selectionPreferences, 0));
            dialogView.findViewById(R.id.boton_con_biometria).setOnClickListener(new PasswordDialogClickListener(listSolicitudes, solicitudId, dni, rememberBox, selectionPreferences, 1));
            // Stored on the activity so that close (mode 1 of ListActionClickListener) and both
            // choice buttons can dismiss it.
            listSolicitudes.accessTypeDialog = builder.create();
            listSolicitudes.accessTypeDialog.show();
        }
    }
}
