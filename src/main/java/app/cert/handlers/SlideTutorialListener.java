/*
 * Steps a tutorial dialog through its slides. Each click changes the background of the slides view
 * and puts a new listener with the next index on the siguiente button, so successive clicks run
 * indexes 0, 1, 2, 3 and then 4. Index 4, or any other value, shows the final slide and swaps
 * which controls are visible. The dialog is the only state, and the whole chain of listeners
 * shares it.
 */
package app.cert.handlers;

import android.app.Dialog;
import android.view.View;

import com.solrero.midni.R;

public final class SlideTutorialListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public SlideTutorialListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // For example, starting at index 0, the first click shows slide_2, then slide_3, slide_4
        // and slide_5, and the fifth click shows slide_6.
        int i = index;
        Dialog tutorialDialog = dialog;
        switch (i) {
            case 0: {
                // The slides1 view is hidden only on the first step.
                tutorialDialog.findViewById(R.id.slides1).setVisibility(View.GONE);
                tutorialDialog.findViewById(R.id.slides).setBackgroundResource(R.drawable.slide_2);
                // Replacing the listener on the same button is what moves the tutorial forward.
                // Clicking a view that still holds this instance would show slide_2 again.
                tutorialDialog.findViewById(R.id.siguiente).setOnClickListener(new SlideTutorialListener(tutorialDialog, 1));
                break;
            }
            case 1: {
                tutorialDialog.findViewById(R.id.slides).setBackgroundResource(R.drawable.slide_3);
                tutorialDialog.findViewById(R.id.siguiente).setOnClickListener(new SlideTutorialListener(tutorialDialog, 2));
                break;
            }
            case 2: {
                tutorialDialog.findViewById(R.id.slides).setBackgroundResource(R.drawable.slide_4);
                tutorialDialog.findViewById(R.id.siguiente).setOnClickListener(new SlideTutorialListener(tutorialDialog, 3));
                break;
            }
            case 3: {
                tutorialDialog.findViewById(R.id.slides).setBackgroundResource(R.drawable.slide_5);
                tutorialDialog.findViewById(R.id.siguiente).setOnClickListener(new SlideTutorialListener(tutorialDialog, 4));
                break;
            }
            // No new listener is set here, so this step ends the chain.
            default: {
                // Last slide: hide navigation and show the disabled buttons
                tutorialDialog.findViewById(R.id.slides).setBackgroundResource(R.drawable.slide_6);
                // With siguiente hidden, the last listener set on it can no longer be clicked, and
                // only the _off variants stay visible.
                tutorialDialog.findViewById(R.id.siguiente).setVisibility(View.GONE);
                tutorialDialog.findViewById(R.id.texto_siguiente).setVisibility(View.GONE);
                // The close control and its label are hidden too, so none of the views changed
                // here can dismiss the dialog.
                tutorialDialog.findViewById(R.id.cerrar_totorial).setVisibility(View.GONE);
                tutorialDialog.findViewById(R.id.texto_cerrar).setVisibility(View.GONE);
                tutorialDialog.findViewById(R.id.texto_siguiente_off).setVisibility(View.VISIBLE);
                tutorialDialog.findViewById(R.id.siguiente_off).setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
