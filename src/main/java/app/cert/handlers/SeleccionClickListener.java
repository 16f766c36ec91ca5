package app.cert.handlers;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.Toast;

import com.solrero.cert.Inicio;
import com.solrero.cert.Inicio2;
import com.solrero.cert.Inicio3;
import com.solrero.cert.SeleccionMetodo;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click handler for the method selection screen. 0 opens Inicio2, 1 opens Inicio3, 2 opens Inicio
 * only if NFC hardware exists, 3 and 4 show the NFC and video info dialogs, and any other value
 * shows the standard-method info.
 */
public final class SeleccionClickListener implements View.OnClickListener
{
public final SeleccionMetodo seleccion;
public final int action;


        public SeleccionClickListener(final SeleccionMetodo seleccion, final int action)
        {
        this.action = action;
        this.seleccion = seleccion;
        }

@Override public final void onClick(final View v)
        {
        final SeleccionMetodo seleccion;
        final Intent intent;
        final MaterialAlertDialogBuilder alert;

        // DESCARGA CERTIFICADOS
        NfcAdapter adaptador;

        switch (this.action)
        {
        // PARA SELECCION METODO DESCARGA
        case 0:
@SuppressWarnings("unused")
            final int defaultCode = SeleccionMetodo.code;

        seleccion = this.seleccion;

        // SE SELECCIONA METODO ESTANDAR
        intent = new Intent(seleccion.getApplicationContext(), Inicio2.class);
        // These starts add no FLAG_ACTIVITY_CLEAR_TOP, so SeleccionMetodo stays on the back stack
        // under the new screen.
        seleccion.startActivity(intent);
        return;



// PARA SELECCION METODO DESCARGA
case 1:
@SuppressWarnings("unused")
        final int defaultCode4 = SeleccionMetodo.code;

        seleccion = this.seleccion;

// SE SELECCIONA METODO VIDEO IDENTIFICACION
        intent = new Intent(seleccion.getApplicationContext(), Inicio3.class);
        seleccion.startActivity(intent);
        return;


        // SE SELECCIONA METODO NFC
        case 2:
@SuppressWarnings("unused")
final int defaultCode2 = SeleccionMetodo.code;

        seleccion = this.seleccion;
        // getDefaultAdapter returns null only when the device has no NFC hardware. An adapter that
        // is present but switched off is non-null, so those devices still go on to Inicio.
        adaptador = NfcAdapter.getDefaultAdapter(seleccion); // MUESTRA ERROR COMPATIBILIDAD NFC EN FUNCION DE SI EL ADAPTADOR DEVUELVE VALOR (TIENE) O NO

        if (adaptador == null) // SI EL DISPOSITIVO NO DISPONE DE NFC (DEVUELVE NULL)
        {
        Toast.makeText(seleccion, "Su dispositivo no dispone de NFC. No es posible usar el método directo. " +
        "Le recomendamos usar otro dispositivo compatible con NFC, o usar el MÉTODO ESTANDAR para DESCARGAR SU CERTIFICADO.", Toast.LENGTH_LONG).show();
        // The selection screen closes right after the toast. The toast stays visible because it is
        // not tied to the activity's window.
        seleccion.finish();
        }
        else
        {
        intent = new Intent(seleccion.getApplicationContext(), Inicio.class); // SI EL DISPOSITIVO DISPONE DE NFC
        seleccion.startActivity(intent);
        }

        return;


// BOTON INFORMACIÓN MÉTODO DIRECTO (NFC)
case 3:

        @SuppressWarnings("unused")
final int defaultCode5 = SeleccionMetodo.code;

        seleccion = this.seleccion;

        // The info dialogs only explain a method. Their single button dismisses with its own code
        // (20, 19, 21), and no navigation follows.
        alert = new MaterialAlertDialogBuilder(seleccion, R.style.AppTheme_Material_AlertDialog);
        alert.setTitle("¡Importante!");
        alert.setMessage("Obtención directa del Certificado (sin verificación presencial en Oficina de " +
        "acreditación de FNMT) a través de lectura NFC del DNI 3.0/4.0. REQUIERE: ANDROID CON NFC, DNI CON CERTIFICADOS EN VIGOR Y SU CONTRASEÑA. " +
        "El pago se realiza en la última fase de descarga, e incluye: Auntenticación con DNIe (NFC), Creación de Formulario de Solicitud, Generación de Claves, solicitud, " +
        "Firma Digital de Verificación (NFC), Descarga, Desencriptación, INSTALACIÓN, " +
        "GUARDADO, EXPORTACIÓN fácil del certificado y soporte técnico.");
        alert.setPositiveButton("ACEPTAR", new DismissDialogListener(20));
        alert.show();
        return;


// PARA SELECCION METODO DESCARGA
case 4:
@SuppressWarnings("unused")
final int defaultCode9 = SeleccionMetodo.code;
        seleccion = this.seleccion;

// BOTON INFORMACIÓN MÉTODO VIDEO IDENTIFICACIÓN
        alert = new MaterialAlertDialogBuilder(seleccion, R.style.AppTheme_Material_AlertDialog);
        alert.setTitle("¡Importante!");
        alert.setMessage("Después de la solicitud requiere verificar su identidad por video identificación. El importe " +
        "total es de 10,99€.  Se realiza en la última fase de descarga en dos pagos: 3,61€ " +
        "(videoID), y 7,38€ (uso de la app). Incluye: Creación de Formulario de Solicitud, " +
        "Generación de Claves, Video Identificación, Descarga, Desencriptación, INSTALACIÓN, " +
        "GUARDADO, EXPORTACIÓN fácil del certificado y soporte técnico.");
        alert.setPositiveButton("ACEPTAR", new DismissDialogListener(19));
        alert.show();
        return;


// PARA SELECCION METODO DESCARGA
default:
// Unmatched action numbers land here. A new action needs its own case, or it will show the
// standard-method info.
@SuppressWarnings("unused")
final int defaultCode3 = SeleccionMetodo.code;

        seleccion = this.seleccion;

// BOTON INFORMACIÓN MÉTODO ESTANDAR
        alert = new MaterialAlertDialogBuilder(seleccion, R.style.AppTheme_Material_AlertDialog);
        alert.setTitle("¡Importante!");
        alert.setMessage("Después de la solicitud requiere PERSONARSE en oficina de acreditación de FNMT para generar " +
        "el certificado. El pago se realiza en la última fase de descarga, e incluye: Creación " +
        "de Formulario de Solicitud, Generación de Claves, Descarga, Desencriptación, INSTALACIÓN, " +
        "GUARDADO, EXPORTACIÓN fácil del certificado y soporte técnico.");
        alert.setPositiveButton("ACEPTAR", new DismissDialogListener(21));
        alert.show();
        }
        }
        }
