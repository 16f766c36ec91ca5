/*
 * Maps a button action to an activity start. Values 0 to 4 each open a fixed public video address
 * through whichever app handles ACTION_VIEW, and any other value opens the frequently asked
 * questions screen inside the app. The Videotutoriales instance given to the constructor is the
 * Context for every start, so each launch is made from that activity.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solrero.cert.PreguntasFrecuentes;
import com.solrero.cert.Videotutoriales;

/**
 * Click listener for the buttons of {@link Videotutoriales}.
 *
 * <p>Actions {@code 0} to {@code 4} open a tutorial video with
 * {@link Intent#ACTION_VIEW}; any other action opens {@link PreguntasFrecuentes}.
 */
public final class VideoTutorialClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Used as the Context for every startActivity call in onClick.
     */
    public final Videotutoriales tutorials;

    public VideoTutorialClickListener(Videotutoriales videotutoriales, int action) {
        this.action = action;
        this.tutorials = videotutoriales;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        int initialTab = Videotutoriales.initialTab;
        switch (action) {
            case 0: {
                Uri uri = Uri.parse("https://youtu.be/tJiZxRHbdbc");
                context = this.tutorials;
                // If no installed app handles the address, startActivity throws
                // ActivityNotFoundException, which onClick does not catch. The same holds for
                // actions 1 to 4.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 1: {
                Uri uri = Uri.parse("https://youtu.be/oxrppzFqp-I");
                context = this.tutorials;
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 2: {
                Uri uri = Uri.parse("https://youtu.be/ZjQ6K1cCyXY");
                context = this.tutorials;
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 3: {
                Uri uri = Uri.parse("https://youtu.be/arYp2j0E-14");
                context = this.tutorials;
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 4: {
                Uri uri = Uri.parse("https://youtu.be/cxxI4dmWHRA");
                context = this.tutorials;
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            default: {
                context = this.tutorials;
                // The application context only names the package and class for the explicit
                // intent. The start itself still goes through the activity.
                android.content.Intent intent = new android.content.Intent(context.getApplicationContext(), PreguntasFrecuentes.class);
                // If PreguntasFrecuentes is already in the task, the activities above it are
                // finished instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }
}
