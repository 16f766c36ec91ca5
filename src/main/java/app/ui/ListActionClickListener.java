/*
 * Click handler for the ListSolicitudes screen whose action is fixed by the mode given at
 * construction. Mode 0 starts MRZActivity. Modes 8 and 10 dismiss warningDialog and then open
 * Ayuda, and every other mode dismisses a single dialog field on the activity. Each dialog field
 * is read only when the click happens, so the matching dialog has to be created and stored on the
 * activity before its button can be pressed; otherwise dismiss is called on null.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.Ayuda;
import com.solrero.midni.MRZActivity;

public final class ListActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ListSolicitudes listSolicitudes;

    public ListActionClickListener(ListSolicitudes listSolicitudes, int mode) {
        this.mode = mode;
        this.listSolicitudes = listSolicitudes;
    }

    // Each mode closes one of the screen's dialogs or opens another screen.
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ListSolicitudes listSolicitudes = this.listSolicitudes;
        switch (mode) {
            case 0:
                Intent intent = new Intent(listSolicitudes, (Class<?>) MRZActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android bring back an existing instance of the
                // activity in the task and close the activities above it, instead of pushing
                // another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                listSolicitudes.startActivity(intent);
                break;
            case 1:
                listSolicitudes.accessTypeDialog.dismiss();
                break;
            case 2:
                listSolicitudes.verifiedDialog.dismiss();
                break;
            case 3:
                listSolicitudes.setPasswordDialog.dismiss();
                break;
            case 4:
                listSolicitudes.accessPasswordDialog.dismiss();
                break;
            case 5:
                listSolicitudes.unverifiedDniDialog.dismiss();
                break;
            case 6:
                listSolicitudes.notVerifiedDialog.dismiss();
                break;
            case 7:
                listSolicitudes.warningDialog.dismiss();
                break;
            // Modes 8 and 10 run identical steps, as do 7 and 9. The dialog is dismissed before
            // the help screen starts.
            case 8: {
                listSolicitudes.warningDialog.dismiss();
                Intent helpIntent = new Intent(listSolicitudes, (Class<?>) Ayuda.class);
                helpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                listSolicitudes.startActivity(helpIntent);
                break;
            }
            case 9:
                listSolicitudes.warningDialog.dismiss();
                break;
            case 10: {
                listSolicitudes.warningDialog.dismiss();
                Intent helpIntent = new Intent(listSolicitudes, (Class<?>) Ayuda.class);
                helpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                listSolicitudes.startActivity(helpIntent);
                break;
            }
            // Every mode above 10 or below 0 falls to this branch and dismisses
            // verificationMethodDialog.
            default:
                listSolicitudes.verificationMethodDialog.dismiss();
                break;
        }
    }
}
