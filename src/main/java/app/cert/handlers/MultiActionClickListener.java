/*
 * Handles taps for several screens in one class, choosing the branch by an integer mode. The
 * fields contextHolder, view and extra hold different types in each mode and are cast in onClick,
 * so the constructor arguments must match the mode used. The branches cover checking a
 * six-character code, storing a DNI password and opening the explanations screen, dismissing a
 * notice dialog, confirming a card payment, and validating a postal code and email before opening
 * the password screen. The WebViewActivity constructor always selects mode 4.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.capture.TaskRunnable;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.PasswordVisibilityListener;

import com.solrero.cert.CodigoCan;
import com.solrero.cert.ComprobarChipDNIe;
import com.solrero.cert.Inicio3;
import com.solrero.cert.PagoStripe_cert;
import com.solrero.cert.WebViewActivity;
import com.solrero.midni.PasswordDirecto;
import com.solrero.midni.R;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardMultilineWidget;

import java.util.Arrays;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 have their own cases; any other value, including the 4 set by the second
     * constructor, runs the default branch.
     */
    public final int mode;
    public final AppCompatActivity contextHolder;
    public final Object view;  // being reused to be polymorphic
    /**
     * Holds a SharedPreferences, an AlertDialog or a client secret String, depending on mode; view
     * likewise holds an EditText, CheckBox, CardMultilineWidget or SharedPreferences.
     */
    public final Object extra;

    public MultiActionClickListener(AppCompatActivity contextHolder, View view, Object extra, int mode) {
        this.mode = mode;
        this.contextHolder = contextHolder;
        this.view = view;
        this.extra = extra;
    }

    /**
     * Takes two preference objects, stored in extra and view. The default branch writes the email
     * to extra and the postal code and mail to view, so the order of the arguments matters.
     */
    public MultiActionClickListener(WebViewActivity contextHolder, SharedPreferences extra, SharedPreferences view) {
        mode = 4;
        this.contextHolder = contextHolder;
        this.extra = extra;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String[] cadena;
        switch (mode) {
            case 0:
                CodigoCan inst0 = (CodigoCan) contextHolder;
                EditText editpass = (EditText) view;
                SharedPreferences sharedPreferences = (SharedPreferences) extra;
                cadena = new String[]{editpass.getText().toString()};
                // "[" + code + "]" is 8 characters long for a 6-digit code
                int lon = Arrays.toString(cadena).length();
                Log.v("candigitos", String.valueOf(lon));
                // Any input other than exactly six characters is rejected; for example "12345"
                // gives "[12345]", length 7. Only characters are counted, not whether they are
                // digits.
                if (lon != 8) {
                    Toast.makeText(inst0.getApplicationContext(), "El código can debe tener 6 dígitos", Toast.LENGTH_SHORT).show();
                } else {
                    // Records whether the entered code equals the activity's canCode; putting null
                    // under "canigual" removes that key.
                    if (cadena[0].equals(inst0.canCode)) {
                        sharedPreferences.edit().putString("canigual", "conincide").apply();
                    } else {
                        sharedPreferences.edit().putString("canigual", null).apply();
                    }
                    if (cadena[0].isEmpty()) {
                        inst0.runOnUiThread(new androidx.activity.b_2(inst0, 28));
                    } else {
                        inst0.runOnUiThread(new TaskRunnable(inst0, editpass, sharedPreferences, cadena, 7));
                    }
                }
                break;
            case 1:
                ComprobarChipDNIe inst1 = (ComprobarChipDNIe) contextHolder;
                EditText editpass1 = (EditText) view;
                SharedPreferences sharedPreferences1 = (SharedPreferences) extra;
                // The entered text goes into the static codigoCan, shared by all ComprobarChipDNIe
                // instances, before the empty check.
                ComprobarChipDNIe.codigoCan = editpass1.getText().toString();
                if (ComprobarChipDNIe.codigoCan.isEmpty()) {
                    Toast.makeText(inst1, "Debe escribir la contraseña de DNI para continuar", Toast.LENGTH_SHORT).show();
                } else {
                    PasswordDirecto.password = ComprobarChipDNIe.codigoCan; // kept in memory only, never stored
                    // The layout is replaced first, so the button must be looked up after this
                    // call; otherwise findViewById would not find it.
                    inst1.setContentView(R.layout.activity_explicaciones);
                    Button explicaciones = inst1.findViewById(R.id.lectura_dni);
                    explicaciones.setOnClickListener(new ChipCheckClickListener(inst1, 3));
                }
                break;
            case 2:
                Inicio3 inst2 = (Inicio3) contextHolder;
                AlertDialog dialogloa = (AlertDialog) extra;
                CheckBox checkBox = (CheckBox) view;
                // Only a checked box writes aviso_dismiss=false to the check_aviso preferences;
                // the dialog is dismissed in both cases.
                if (checkBox.isChecked()) {
                    Log.v("checkeado", "se ha marcado");
                    inst2.getApplicationContext().getSharedPreferences("check_aviso", Context.MODE_PRIVATE).edit().putBoolean("aviso_dismiss", false).apply();
                }
                dialogloa.dismiss();
                break;
            case 3:
                PagoStripe_cert inst3 = (PagoStripe_cert) contextHolder;
                CardMultilineWidget widget = (CardMultilineWidget) view;
                final String clientSecret2 = (String) extra;
                // Returns null when the card form is incomplete or invalid, which leads to the
                // toast instead of a payment.
                PaymentMethodCreateParams params = widget.getPaymentMethodCreateParams();
                if (params != null) {
                    ConfirmPaymentIntentParams confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, clientSecret2);
                    // After confirmation starts, the card form and pay button are hidden and the
                    // progress views shown while the result is pending.
                    inst3.paymentLauncher.confirm(confirmPaymentIntentParams);
                    inst3.paymentDialog.findViewById(R.id.cardMultiLineWidget).setVisibility(View.GONE);
                    inst3.paymentDialog.findViewById(R.id.payButton).setVisibility(View.GONE);
                    inst3.paymentDialog.findViewById(R.id.progreso_procesando).setVisibility(View.VISIBLE);
                    inst3.paymentDialog.findViewById(R.id.btn_procesando).setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(inst3, "Por favor, complete todos los campos para procesar el pago", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                WebViewActivity inst4 = (WebViewActivity) contextHolder;
                SharedPreferences sharedPreferences2 = (SharedPreferences) extra;
                SharedPreferences sharedPreferences3 = (SharedPreferences) view;

                String surname = WebViewActivity.surname1;

                EditText cp = inst4.findViewById(R.id.cp);

                inst4.postalCode = cp.getText().toString();

                EditText editemail = inst4.findViewById(R.id.email);
                inst4.email = editemail.getText().toString();
                // The email, and below it the postal code and mail, are saved before validation,
                // so rejected input is stored as well.
                sharedPreferences2.edit().putString("email", inst4.email).apply();
                SharedPreferences sharedPreferences4 = inst4.getSharedPreferences("dnie", Context.MODE_PRIVATE);

                CheckBox checkBox2 = inst4.findViewById(R.id.checkBox2);
                // The check flag is stored as the string "1" when the box is checked and "2"
                // otherwise, in the "dnie" preferences.
                if (checkBox2.isChecked()) {
                    sharedPreferences4.edit().putString("check", "1").apply();
                } else {
                    sharedPreferences4.edit().putString("check", "2").apply();
                }
                sharedPreferences3.edit().putString("postal", inst4.postalCode).apply();
                sharedPreferences3.edit().putString("mail", inst4.email).apply();
                // Rules run in order (empty postal code, length other than 5, empty email, email
                // pattern), and the first failure shows its toast and stops. For example "2800"
                // fails on length; only characters are counted.
                int capLength = inst4.postalCode.length();
                if (inst4.postalCode.isEmpty()) {
                    Toast.makeText(inst4, "Para continuar es necesario que indique su código postal", Toast.LENGTH_LONG).show();
                } else if (capLength != 5) {
                    Toast.makeText(inst4, "El código postal debe tener 5 dígitos", Toast.LENGTH_LONG).show();
                } else if (inst4.email.isEmpty()) {
                    Toast.makeText(inst4, "Para continuar es necesario que indique su email", Toast.LENGTH_LONG).show();
                } else {
                    String email = inst4.email;
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {  // comprobamos que la dirección de correo sea válida
                        Toast.makeText(inst4, "El formato de email que ha introducido no es válido", Toast.LENGTH_LONG).show();
                    } else {  // todo está correcto
                        // On success the password layout replaces the form. setSupportActionBar
                        // must run before getSupportActionBar can return this toolbar.
                        inst4.setContentView(R.layout.password_dni_cert);
                        Toolbar toolbar3 = inst4.findViewById(R.id.toolbar3);
                        inst4.setSupportActionBar(toolbar3);
                        ActionBar supportActionBar = inst4.getSupportActionBar();
                        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
                        inst4.getSupportActionBar().showHome();
                        SharedPreferences sharedPreferences5 = inst4.getSharedPreferences("passcap", Context.MODE_PRIVATE);
                        CheckBox checkBox3 = inst4.findViewById(R.id.checkBoxShow_directo);
                        EditText passwordEditText = inst4.findViewById(R.id.password_edit20);
                        String passCap = PasswordDirecto.password;

                        // Prefills the password only when the activity has a matchingCan and
                        // PasswordDirecto holds a password; HideReturnsTransformationMethod shows
                        // it as plain text.
                        if (inst4.matchingCan != null && passCap != null) {
                            passwordEditText.setText(passCap);
                            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                        checkBox3.setOnCheckedChangeListener(new PasswordVisibilityListener(passwordEditText, checkBox3,3));
                        // The submit button receives the new password field, the passcap
                        // preferences and the preferences held in view.
                        inst4.findViewById(R.id.btnSumitPass).setOnClickListener(new PasscodeClickListener(inst4, passwordEditText, sharedPreferences5, sharedPreferences3));
                        inst4.findViewById(R.id.btnInfoPass).setOnClickListener(new WebViewButtonListener(inst4,4));
                    }
                }
                break;
        }
    }
}
