/*
 * Runs one numbered step of the video identification flow against VideoIDSolicitud, either on a
 * background thread or posted to the UI thread. Step 0 generates a keystore in the background and
 * hands its bytes to BitmapUpdate on the UI thread, falling back to the error toast of step 1 on
 * failure. Steps 2 to 4 and 6 onward only show toasts for missing fields. Step 5 looks up the
 * stored key for the entered DNI and, when one exists, saves the form values. It then opens
 * DescargarCertificadoVideoID if the activity is marked purchased, or shows the
 * download-conditions dialog.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.common.BitmapUpdate;
import com.solrero.cert.DescargarCertificadoVideoID;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

public final class VideoIdTask implements Runnable {

    /**
     * Step 0 must run off the UI thread; every other step touches views or toasts and must run on
     * it.
     */
    public final int step;
    public final VideoIDSolicitud activity;

    public VideoIdTask(VideoIDSolicitud activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                String methodName = VideoIDSolicitud.storedKey;

                try {
                    // Dereferencing downloader throws if it is null, and the catch below turns
                    // that into the error toast.
                    activity.downloader.getClass();
                    byte[] generatedKeyStore = KeyStoreGenerator.generateKeyStore();

                    // This step runs on a worker thread, so the generated bytes are handed to
                    // BitmapUpdate through the UI thread.
                    activity.runOnUiThread(new BitmapUpdate(18, activity, generatedKeyStore));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including one from generateKeyStore, is reported by posting
                    // step 1, since a Toast cannot be made on this worker thread.
                    activity.runOnUiThread(new VideoIdTask(activity, 1));
                }
                break;
            }
            case 1: {
                String methodName_2 = VideoIDSolicitud.storedKey;

                Toast.makeText(activity.getApplicationContext(), "Error de solicitud de certificado", Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                String methodName_3 = VideoIDSolicitud.storedKey;

                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba su DNI", Toast.LENGTH_LONG).show();
                break;
            }
            case 3: {
                String methodName_4 = VideoIDSolicitud.storedKey;

                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba su primer apellido", Toast.LENGTH_LONG).show();
                break;
            }
            case 4: {
                String methodName_5 = VideoIDSolicitud.storedKey;

                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba código de solicitud", Toast.LENGTH_LONG).show();
                break;
            }
            case 5: {
                String methodName_6 = VideoIDSolicitud.storedKey;

                // The progress bar is hidden before the lookup so it does not stay visible when no
                // key is found; the purchased branch shows it again.
                activity.findViewById(R.id.progressBar).setVisibility(View.GONE);

                // 1000000 is the default when no request counter is stored for this DNI
                SharedPreferences intentosPrefs = activity.getApplicationContext().getSharedPreferences(activity.userDni, Context.MODE_PRIVATE);
                // A preference file named after the DNI holds a counter under the same DNI key.
                int intentoActual = intentosPrefs.getInt(activity.userDni, 1_000_000);
                // keyPrefs is the activity's own preference file, separate from the per-DNI
                // counter file.
                SharedPreferences keyPrefs = activity.getPreferences(Context.MODE_PRIVATE);

                // Without a counter the key name is key_ plus the DNI. With one, the suffix is the
                // counter minus one, so for a DNI X with counter 3 the name is key_X2, and a
                // counter of 0 gives key_X-1.
                if (intentoActual == 1_000_000) {
                    // The static storedKey is overwritten on every run of this step, with null
                    // when nothing is found, and later readers see that value.
                    VideoIDSolicitud.storedKey = keyPrefs.getString("key_" + activity.userDni, null);
                } else {
                    VideoIDSolicitud.storedKey = keyPrefs.getString("key_" + activity.userDni + (intentoActual - 1), null);
                }

                // A missing key ends the flow here with a toast and a sound, and no form values
                // are saved.
                if (VideoIDSolicitud.storedKey == null) {
                    Toast.makeText(activity.getApplicationContext(), "No se ha solicitado ningún certificado. Por favor, solicite un certificado primero.", Toast.LENGTH_LONG).show();
                    MediaPlayer fallo = MediaPlayer.create(activity, R.raw.solicitar);
                    fallo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Releasing the player when playback completes frees it, since no
                            // field keeps a reference to it.
                            mp.release();
                        }
                    });
                    fallo.start();
                } else if (activity.purchased) {
                    activity.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

                    String certDni = ((EditText) activity.findViewById(R.id.userIdNumber)).getText().toString();
                    String certSurname = ((EditText) activity.findViewById(R.id.userSurname)).getText().toString();
                    String certCode = ((EditText) activity.findViewById(R.id.userRequestCode)).getText().toString();

                    // Values are read again from the fields rather than from userDni, so the saved
                    // DNI is whatever the field holds now.
                    SharedPreferences.Editor datosEditor = activity.getApplicationContext().getSharedPreferences("datos", Context.MODE_PRIVATE).edit();
                    datosEditor.putString("dni", certDni);
                    datosEditor.putString("apellido", certSurname);
                    datosEditor.putString("codigo", certCode);
                    datosEditor.apply();

                    Intent intent_descarga_ID = new Intent(activity, DescargarCertificadoVideoID.class);
                    // If DescargarCertificadoVideoID is already in the task, the activities above
                    // it are finished instead of a new copy being stacked.
                    intent_descarga_ID.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent_descarga_ID);
                } else {
                    String certDni = ((EditText) activity.findViewById(R.id.userIdNumber)).getText().toString();
                    String certSurname = ((EditText) activity.findViewById(R.id.userSurname)).getText().toString();
                    String certCode = ((EditText) activity.findViewById(R.id.userRequestCode)).getText().toString();

                    SharedPreferences.Editor datosEditor = activity.getApplicationContext().getSharedPreferences("datos", Context.MODE_PRIVATE).edit();
                    datosEditor.putString("dni", certDni);
                    datosEditor.putString("apellido", certSurname);
                    datosEditor.putString("codigo", certCode);
                    datosEditor.apply();

                    // The values are saved before the dialog appears, so they are kept whichever
                    // way the dialog is closed.
                    activity.downloadConditionsDialog.show();
                }
                break;
            }
            case 6: {
                String methodName = VideoIDSolicitud.storedKey;
                // Steps 6 and 7 repeat the prompts of steps 2 and 3; every step above 7 asks for
                // the email.
                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba su DNI", Toast.LENGTH_LONG).show();
                break;
            }
            case 7: {
                String methodName = VideoIDSolicitud.storedKey;
                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba su primer apellido", Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                String methodName = VideoIDSolicitud.storedKey;
                Toast.makeText(activity.getApplicationContext(), "Por favor, escriba su correo electrónico", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
