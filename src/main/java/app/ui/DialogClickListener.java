/*
 * Handles clicks in the dialogs of ListSolicitudes, the screen that lists stored identity
 * documents. The step value chosen at construction selects the action. Some steps open a follow-up
 * dialog whose buttons get new DialogClickListeners or other listeners with their own steps, so a
 * user moves through steps 2 or 3, then 5, 6 or 7. Each step reads and writes fields on the owner
 * activity, including the dialogs earlier steps stored there; a step that dismisses a dialog field
 * expects that field to have been set first. Step 1 loads a document's data either from a
 * per-document preferences file or from a JSON file named after the document. It then fills the
 * on-screen viewer and decodes the photo and signature images.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.R;
import com.solrero.midni.VerificacionFirmaDNI;
import com.solrero.midni.graficos.CanvasView;
import com.gemalto.jp2.JP2Decoder;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own case, and any other value,
     * including 7 from the verification method dialog, reaches the default branch.
     */
    public final int step;
    public final ListSolicitudes owner;
    public final int index;
    public final String documentNumber;

    /**
     * This and the next constructor take the same values in a different order, (int, String) and
     * (String, int), and both set the same fields.
     */
    public DialogClickListener(ListSolicitudes owner, int index, String documentNumber, int step) {
        this.step = step;
        this.owner = owner;
        this.index = index;
        this.documentNumber = documentNumber;
    }

    public DialogClickListener(ListSolicitudes owner, String documentNumber, int index, int step) {
        this.step = step;
        this.owner = owner;
        this.documentNumber = documentNumber;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int step = this.step;
        int index = this.index;
        String documentNumber = this.documentNumber;
        ListSolicitudes listSolicitudes = this.owner;
        switch (step) {
            case 0:
                // The password dialog is dismissed before the identity prompt is built, so only
                // one dialog is visible at a time.
                listSolicitudes.accessPasswordDialog.dismiss();
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(listSolicitudes, R.style.AppTheme_Material_AlertDialog);
                builder.p("Para restablecer su contraseña es necesario verificar su identidad.");
                builder.s("VERIFICAR IDENTIDAD", new ConfirmListener(index, listSolicitudes, documentNumber));
                builder.q("CANCELAR", new CancelListener(0));
                builder.l();
                return;
            case 1:
                String genderCode;
                // Only a DNI that is not a NIE uses the full viewer below. A NIE and every other
                // document type take the passport viewer filled by showDocumentData.
                if (listSolicitudes.documentType.equals("dni")) {
                    if (!listSolicitudes.isNie) {
                        listSolicitudes.unverifiedDniDialog.dismiss();
                        View layoutMargin = listSolicitudes.findViewById(R.id.layout_margin);
                        // A number containing "-" is read from a preferences file named after it,
                        // where a missing key gives "". Any other number is read from
                        // "<number>.json" in the app's files directory.
                        if (documentNumber.contains("-")) {
                            SharedPreferences sharedPreferences = listSolicitudes.getSharedPreferences(documentNumber, Context.MODE_PRIVATE);
                            listSolicitudes.name = sharedPreferences.getString("nombre", "");
                            listSolicitudes.surname = sharedPreferences.getString("apellidos", "");
                            listSolicitudes.dni = sharedPreferences.getString("dni", "");
                            listSolicitudes.gender = sharedPreferences.getString("sexo", "");
                            listSolicitudes.nationality = sharedPreferences.getString("nacionalidad", "");
                            listSolicitudes.birthDate = sharedPreferences.getString("fecha_nacimiento", "");
                            listSolicitudes.expiryDate = sharedPreferences.getString("fecha_validez", "");
                            listSolicitudes.address = sharedPreferences.getString("domicilio", "");
                            listSolicitudes.cityProvince = sharedPreferences.getString("poblacion_provincia", "");
                            listSolicitudes.birthPlace = sharedPreferences.getString("nacido_en", "");
                            listSolicitudes.photoBase64 = sharedPreferences.getString("fotob_64", "");
                            listSolicitudes.signatureBase64 = sharedPreferences.getString("firmab_64", "");
                        } else {
                            File file = new File(listSolicitudes.getFilesDir(), documentNumber.concat(".json"));
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                // The buffer is sized from available(), and the file is read with
                                // a single read call.
                                byte[] bytes = new byte[fileInputStream.available()];
                                fileInputStream.read(bytes);
                                fileInputStream.close();
                                JSONObject jSONObject = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                                listSolicitudes.name = jSONObject.getString("nombre_v");
                                listSolicitudes.surname = jSONObject.getString("apellidos");
                                listSolicitudes.dni = jSONObject.getString("numeroDNI");
                                listSolicitudes.gender = jSONObject.getString("sexo");
                                listSolicitudes.nationality = jSONObject.getString("nacionalidad");
                                listSolicitudes.birthDate = jSONObject.getString("fechaNacimiento");
                                listSolicitudes.expiryDate = jSONObject.getString("fechaValidez");
                                listSolicitudes.address = jSONObject.getString("domicilio");
                                listSolicitudes.cityProvince = jSONObject.getString("poblacionProvicia");
                                // Birthplace is the only optional field, and optString yields ""
                                // when it is missing. Every other getString throws JSONException,
                                // which is rethrown as RuntimeException.
                                listSolicitudes.birthPlace = jSONObject.optString("nacidoPoblacionProvincia");
                                listSolicitudes.photoBase64 = jSONObject.getString("foto64");
                                listSolicitudes.signatureBase64 = jSONObject.getString("firma64");
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                        // Any value other than "MALE", including "" from missing preferences,
                        // shows as "F".
                        if (listSolicitudes.gender.equals("MALE")) {
                            genderCode = "M";
                        } else {
                            genderCode = "F";
                        }
                        // Dates are expected as year-month-day with at least 10 characters and are
                        // shown as day-month-year. For "1990-07-15", the year is "1990", the slice
                        // at 5 to 10 is "07-15", and the result is "15-07-1990". A shorter string
                        // throws StringIndexOutOfBoundsException.
                        String substring = listSolicitudes.birthDate.substring(0, 4);
                        String substring2 = listSolicitudes.birthDate.substring(5, 10);
                        String substring3 = substring2.substring(0, 2);
                        String birthDateText = substring2.substring(3, 5) + "-" + substring3 + "-" + substring;
                        // The expiry date goes through the same reordering. For example,
                        // "2031-12-04" becomes "04-12-2031".
                        String substring4 = listSolicitudes.expiryDate.substring(0, 4);
                        String substring5 = listSolicitudes.expiryDate.substring(5, 10);
                        String substring6 = substring5.substring(0, 2);
                        String expiryDateText = substring5.substring(3, 5) + "-" + substring6 + "-" + substring4;
                        TextView textView = (TextView) listSolicitudes.findViewById(R.id.dni);
                        TextView textView2 = (TextView) listSolicitudes.findViewById(R.id.dni_p);
                        TextView textView3 = (TextView) listSolicitudes.findViewById(R.id.nombre);
                        TextView textView4 = (TextView) listSolicitudes.findViewById(R.id.apellidos);
                        TextView textView5 = (TextView) listSolicitudes.findViewById(R.id.sexo);
                        TextView textView6 = (TextView) listSolicitudes.findViewById(R.id.nacionalidad);
                        TextView textView7 = (TextView) listSolicitudes.findViewById(R.id.nacimiento);
                        TextView textView8 = (TextView) listSolicitudes.findViewById(R.id.validez);
                        TextView textView9 = (TextView) listSolicitudes.findViewById(R.id.domicilio);
                        TextView textView10 = (TextView) listSolicitudes.findViewById(R.id.poblacion);
                        TextView textView11 = (TextView) listSolicitudes.findViewById(R.id.lugar_nacimiento);
                        textView.setText(listSolicitudes.dni);
                        // The same DNI fills both the dni and dni_p fields.
                        textView2.setText(listSolicitudes.dni);
                        textView3.setText(listSolicitudes.name);
                        textView4.setText(listSolicitudes.surname);
                        textView5.setText(genderCode);
                        textView6.setText(listSolicitudes.nationality);
                        textView7.setText(birthDateText);
                        textView8.setText(expiryDateText);
                        textView9.setText(listSolicitudes.address);
                        textView10.setText(listSolicitudes.cityProvince);
                        textView11.setText(listSolicitudes.birthPlace);
                        CanvasView canvasView = (CanvasView) listSolicitudes.findViewById(R.id.foto);
                        // The canvases are kept on the activity. Both are switched to bitmap mode
                        // before any image is posted to them.
                        listSolicitudes.photoView = canvasView;
                        CanvasView.TYPE type = CanvasView.TYPE.BITMAP;
                        canvasView.setType(type);
                        CanvasView canvasView2 = (CanvasView) listSolicitudes.findViewById(R.id.firma);
                        listSolicitudes.signatureView = canvasView2;
                        canvasView2.setType(type);
                        // Each string is Base64-decoded into JPEG 2000 bytes, which JP2Decoder
                        // then turns into a Bitmap.
                        byte[] photoBytes = Base64.decode(listSolicitudes.photoBase64.getBytes(), Base64.DEFAULT);
                        byte[] signatureBytes = Base64.decode(listSolicitudes.signatureBase64.getBytes(), Base64.DEFAULT);
                        Bitmap photoBitmap = new JP2Decoder(photoBytes).a();
                        // onClick already runs on the UI thread, so runOnUiThread executes the
                        // runnable immediately and not later. The photo is handed over with flag
                        // 1, and the signature after it with flag 0.
                        listSolicitudes.runOnUiThread(new ShowBitmapRunnable(listSolicitudes, photoBitmap, 1));
                        Bitmap signatureBitmap = new JP2Decoder(signatureBytes).a();
                        listSolicitudes.runOnUiThread(new ShowBitmapRunnable(listSolicitudes, signatureBitmap, 0));
                        // The viewer's verify button is wired with the same list index, so it acts
                        // on the document that is shown.
                        listSolicitudes.findViewById(R.id.boton_verificar_dni).setOnClickListener(new SolicitudItemClickListener(listSolicitudes, index, 0));
                        listSolicitudes.findViewById(R.id.toDoEmptyView).setVisibility(View.GONE);
                        listSolicitudes.findViewById(R.id.visor_dni).setVisibility(View.VISIBLE);
                        listSolicitudes.animator(layoutMargin);
                        // The flag is set after the viewer becomes visible and the margin is
                        // animated. The passport branches set showPassportViewer instead.
                        listSolicitudes.showDniViewer = true;
                    } else {
                        listSolicitudes.unverifiedDniDialog.dismiss();
                        View layoutMargin2 = listSolicitudes.findViewById(R.id.layout_margin);
                        listSolicitudes.showDocumentData(index, documentNumber);
                        listSolicitudes.findViewById(R.id.toDoEmptyView).setVisibility(View.GONE);
                        listSolicitudes.findViewById(R.id.visor_passport).setVisibility(View.VISIBLE);
                        listSolicitudes.animator(layoutMargin2);
                        listSolicitudes.showPassportViewer = true;
                    }
                } else {
                    listSolicitudes.unverifiedDniDialog.dismiss();
                    View layoutMargin3 = listSolicitudes.findViewById(R.id.layout_margin);
                    listSolicitudes.showDocumentData(index, documentNumber);
                    listSolicitudes.findViewById(R.id.toDoEmptyView).setVisibility(View.GONE);
                    listSolicitudes.findViewById(R.id.visor_passport).setVisibility(View.VISIBLE);
                    listSolicitudes.animator(layoutMargin3);
                    listSolicitudes.showPassportViewer = true;
                }
                return;
            case 2:
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(listSolicitudes, 0);
                // The custom layout has four controls: an underlined close text, two method
                // buttons carrying the document number, and a more-information button.
                View inflate2 = listSolicitudes.getLayoutInflater().inflate(R.layout.dialog_aviso_cert, null);
                builder2.u(inflate2);
                builder2.o(true);
                TextView textView12 = (TextView) inflate2.findViewById(R.id.boton_close);
                textView12.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView12.setOnClickListener(new ListActionClickListener(listSolicitudes, 9));
                ((Button) inflate2.findViewById(R.id.boton_metodo_directo)).setOnClickListener(new VerificationMethodListener(1, listSolicitudes, documentNumber));
                ((Button) inflate2.findViewById(R.id.boton_otros_metodos)).setOnClickListener(new VerificationMethodListener(2, listSolicitudes, documentNumber));
                ((Button) inflate2.findViewById(R.id.boton_mas_informacion)).setOnClickListener(new ListActionClickListener(listSolicitudes, 10));
                // The dialog is stored on the activity so step 5 can dismiss it later. The
                // unverified-document dialog is closed only after this one is shown.
                listSolicitudes.warningDialog = builder2.f();
                listSolicitudes.warningDialog.show();
                listSolicitudes.unverifiedDniDialog.dismiss();
                return;
            case 3:
                listSolicitudes.unverifiedDniDialog.dismiss();
                if (listSolicitudes.documentType.equals("dni")) {
                    if (!listSolicitudes.isNie) {
                        // The biometric and DNI method choice is offered only for a DNI that is
                        // not a NIE. Every other document goes straight to the verification
                        // warning.
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder3 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(listSolicitudes, 0);
                        View inflate3 = listSolicitudes.getLayoutInflater().inflate(R.layout.dialog_metodo_verificacion, null);
                        builder3.u(inflate3);
                        builder3.o(true);
                        TextView textView13 = (TextView) inflate3.findViewById(R.id.boton_close);
                        textView13.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                        textView13.setOnClickListener(new ListActionClickListener(listSolicitudes, 11));
                        ((Button) inflate3.findViewById(R.id.metodo_biometria)).setOnClickListener(new DialogClickListener(listSolicitudes, index, documentNumber, 6));
                        ((Button) inflate3.findViewById(R.id.metodo_dni)).setOnClickListener(new DialogClickListener(listSolicitudes, documentNumber, index, 7));
                        // Kept on the activity so steps 6 and 7 can dismiss it.
                        listSolicitudes.verificationMethodDialog = builder3.f();
                        listSolicitudes.verificationMethodDialog.show();
                    } else {
                        listSolicitudes.showVerificationWarning(index, documentNumber);
                    }
                } else {
                    listSolicitudes.showVerificationWarning(index, documentNumber);
                }
                return;
            case 4:
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder4 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(listSolicitudes, R.style.AppTheme_Material_AlertDialog);
                builder4.t("¡Importante!");
                builder4.p("Su DNI se eliminará de este dispositivo. ¿Está seguro?");
                // Confirming passes the index and number to ConfirmListener with mode 2, and that
                // listener carries out the deletion. "NO" gets CancelListener mode 2.
                builder4.s("SI", new ConfirmListener(listSolicitudes, index, documentNumber, 2));
                builder4.q("NO", new CancelListener(2));
                builder4.l();
                listSolicitudes.unverifiedDniDialog.dismiss();
                return;
            case 5:
                // warningDialog is the field assigned in step 2. This step expects it to be set,
                // otherwise the call throws NullPointerException.
                listSolicitudes.warningDialog.dismiss();
                listSolicitudes.startFaceMatch(index, documentNumber);
                return;
            case 6:
                // verificationMethodDialog is the field assigned in step 3, and steps 6 and 7
                // expect it to be set.
                listSolicitudes.verificationMethodDialog.dismiss();
                listSolicitudes.showVerificationWarning(index, documentNumber);
                return;
            default:
                listSolicitudes.verificationMethodDialog.dismiss();
                // Reads the same "<number>.json" file as step 1, but only the name and surname. A
                // missing file or key surfaces as RuntimeException.
                File file2 = new File(listSolicitudes.getFilesDir(), app.common.Utils.concat(documentNumber, ".json"));
                try {
                    FileInputStream fileInputStream2 = new FileInputStream(file2);
                    byte[] bytes2 = new byte[fileInputStream2.available()];
                    fileInputStream2.read(bytes2);
                    fileInputStream2.close();
                    JSONObject jSONObject2 = new JSONObject(new String(bytes2, StandardCharsets.UTF_8));
                    listSolicitudes.name = jSONObject2.getString("nombre_v");
                    listSolicitudes.surname = jSONObject2.getString("apellidos");
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
                // For name "ANA" and surname "RUIZ", fullName is "ANA RUIZ".
                String fullName = listSolicitudes.name + " " + listSolicitudes.surname;
                Intent intent = new Intent(listSolicitudes, VerificacionFirmaDNI.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("nombreDNI", documentNumber);
                intent.putExtra("nombre_completo", fullName);
                // The signature verification activity receives the document number, the full name
                // and the list index.
                intent.putExtra("id", index);
                listSolicitudes.startActivity(intent);
                return;
        }
    }
}
