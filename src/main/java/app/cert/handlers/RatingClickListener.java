package app.cert.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrero.cert.Rating;
import com.solrero.midni.R;

/**
 * Click handler for the rating screen. Action 0 reacts to the chosen rating, 1 sends the typed
 * comments by email, and any other value acts like the back button.
 */
public final class RatingClickListener implements View.OnClickListener
{
public final Rating rating;
public final int action;

        public RatingClickListener(final Rating rating, final int action)
        {
        this.action = action;
        this.rating = rating;
        }

@Override public final void onClick(final View v)
        {
        final Rating rat;

        switch (this.action)
        {
            case 0:
                rat = this.rating;

                if (rat.ratingValue < 4)
                {
                    // VALORACION < 4 PIDE COMENTARIOS POR EMAIL / VALORACION >= 4 ABRE LA FICHA EN PLAY STORE
                    rat.findViewById(R.id.ratingBar).setVisibility(View.GONE);
                    rat.findViewById(R.id.calificar).setVisibility(View.GONE);
                    rat.findViewById(R.id.comentarios).setVisibility(View.VISIBLE);
                    rat.findViewById(R.id.editcomentarios).setVisibility(View.VISIBLE);
                    rat.findViewById(R.id.enviar).setVisibility(View.VISIBLE);
                }
                else
                {
                    rat.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + rat.packageName)));
                }

                return;


            case 1:
                @SuppressWarnings("unused")
                final int defaultCode = Rating.code;
                rat = this.rating;

                // The comment field is hidden before its text is read on the line below. A GONE
                // EditText keeps its content, so the typed comments are still read.
                rat.findViewById(R.id.comentarios).setVisibility(View.GONE);
                rat.findViewById(R.id.enviar).setVisibility(View.GONE);
                rat.findViewById(R.id.editcomentarios).setVisibility(View.GONE);
                rat.findViewById(R.id.gracias).setVisibility(View.VISIBLE);
                rat.findViewById(R.id.volver).setVisibility(View.VISIBLE);
                // The text is kept on the activity in message as well as being placed in the mail
                // body.
                rat.message = ((EditText) (rat.findViewById(R.id.editcomentarios))).getText().toString();
                Log.e("Test email:", "enviando email");
                final String [] to = {"asistencia@support.example"}; // definimos destinatarios (email de asistencia)
                final String [] cc = {""};//copia cc
                final Intent intent = new Intent(Intent.ACTION_SEND);
                // setType clears any data set before it, so the chooser lists every app that
                // accepts text/plain shares.
                intent.setData(Uri.parse("mailto:"));
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_CC, cc);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Valoración App Cert Digital");
                intent.putExtra(Intent.EXTRA_TEXT, rat.message);

                try
                {
                    // If no app can take the chooser intent, the ActivityNotFoundException is
                    // caught below and a toast is shown instead.
                    rat.startActivity(Intent.createChooser(intent, "Send mail..."));
                    Log.e("Test email:", "Fin envio email");
                }
                catch (ActivityNotFoundException ex)
                {
                    Toast.makeText(rat, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
                return;


            // Any action other than 0 or 1 behaves like pressing back on the rating screen.
            default:
                @SuppressWarnings("unused")
                final int defaultCode2 = Rating.code;
                rat = this.rating;
                rat.onBackPressed();
        }
        }
        }
