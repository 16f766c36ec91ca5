/*
 * Validates four form fields when tapped and, once all pass, opens a full-screen conditions
 * dialog. The values are copied into the activity's fields before any check, so those fields are
 * set even when validation fails. Checks run in a fixed order and stop at the first failure with a
 * long toast. The dialog's two tap areas get VideoIdClickListener with modes 0 and 1.
 */
package app.cert.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrero.cert.VideoIDVerificacion;
import com.solrero.midni.R;

import java.util.Objects;

public final class VideoIdVerificationClickListener2 implements View.OnClickListener {

    public final VideoIDVerificacion activity;
    public final EditText surnameInput;
    public final EditText dniInput;
    public final EditText requestCodeInput;
    public final EditText phoneInput;

    public VideoIdVerificationClickListener2(VideoIDVerificacion activity, EditText surnameInput,
                                             EditText dniInput, EditText requestCodeInput,
                                             EditText phoneInput) {
        this.activity = activity;
        this.surnameInput = surnameInput;
        this.dniInput = dniInput;
        this.requestCodeInput = requestCodeInput;
        this.phoneInput = phoneInput;
    }

    @Override
    public final void onClick(View v) {
        // Get inputted values
        activity.userDni = surnameInput.getText().toString();
        activity.userSurname = dniInput.getText().toString();
        // All spaces are removed before the length check; for example "1234 5678Z" becomes nine
        // characters and passes.
        activity.userSurname = activity.userSurname.replaceAll(" ", "");
        activity.requestCode = requestCodeInput.getText().toString();
        activity.userName = phoneInput.getText().toString();

        int digits;
        int digit2;
        int digit3;

        // Lengths count characters, not digits, so any nine-character string passes each length
        // check.
        digits = activity.userDni.length();
        digit2 = activity.userSurname.length();
        digit3 = activity.userName.length();

        // Order of checks: userDni empty, then length 9; userSurname empty, then length 9;
        // requestCode empty only; userName empty, then length 9.
        if (activity.userDni.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "El código de solicitud no puede estar vacío", Toast.LENGTH_LONG).show();
        } else if (digits != 9) {
            Toast.makeText(activity.getApplicationContext(), "El código de solicitud debe tener 9 dígitos", Toast.LENGTH_LONG).show();
        } else if (activity.userSurname.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "El campo DNI no puede estar vacío", Toast.LENGTH_LONG).show();
        } else if (digit2 != 9) {
            Toast.makeText(activity.getApplicationContext(), "El DNI debe tener 9 dígitos, 8 números y su letra", Toast.LENGTH_LONG).show();
        } else if (activity.requestCode.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "El campo apellido no puede estar vacío", Toast.LENGTH_LONG).show();
        } else if (activity.userName.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Debe indicar su teléfono móvil", Toast.LENGTH_LONG).show();
        } else if (digit3 != 9) {
            Toast.makeText(activity.getApplicationContext(), "Para continuar debe indicar un número de teléfono correcto", Toast.LENGTH_LONG).show();
        } else {  // campos completos
            // Each successful tap creates a new Dialog and stores it on the activity, replacing
            // any earlier reference.
            activity.dialog = new Dialog(activity);
            activity.dialog.setContentView(R.layout.dialog_condiciones_videoid);
            activity.dialog.setCancelable(true);

            activity.dialog.findViewById(R.id.framme).setOnClickListener(new VideoIdClickListener(activity, 0));

            Window window2 = activity.dialog.getWindow();
            // Sized after setContentView and before show so that the dialog fills the screen in
            // both directions.
            Objects.requireNonNull(window2).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            RelativeLayout rl = activity.dialog.findViewById(R.id.framme_inferior);
            rl.setOnClickListener(new VideoIdClickListener(activity, 1));

            activity.dialog.show();
        }
    }
}
