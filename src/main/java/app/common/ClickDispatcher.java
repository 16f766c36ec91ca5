/*
 * Routes clicks from several unrelated screens through one listener. The kind given at
 * construction picks a branch, and the target object is cast to the type that branch expects, so a
 * kind paired with a target of another type fails with ClassCastException on the first click. The
 * branches handle dialog buttons, collapsing a toolbar's expanded action view, opening video
 * identification or warning that a certificate must be requested first, toggling a date picker's
 * selector, and face-liveness capture controls chosen by the clicked view's Integer tag. Each
 * branch returns at its end, so no branch falls through into another.
 */
package app.common;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v3_2;

import com.solrero.cert.Inicio3;
import com.solrero.cert.VideoIDVerificacion;
import com.solrero.midni.R;

import face.liveness.FaceSdkManager;
import face.liveness.LivenessCaptureActivity2;

import menu.CollapsibleActionItem;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.cert.handlers.DismissDialogListener;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Set once in the constructor. Values 0 to 3 have their own branches, and every other value,
     * negative ones included, takes the liveness branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CollapsibleActionItem collapsibleActionItem = null;
        Message message = null;
        switch (this.kind) {
            case 0:
                LocalizedStrings dialogTexts = (LocalizedStrings) this.target;
                // The clicked view is matched by identity against the three stored button views. A
                // button whose stored message is null sends nothing of its own.
                if (view == dialogTexts.positiveView && dialogTexts.positiveMessage != null) {
                    // Message.obtain(Message) sends a fresh copy, so the stored message stays
                    // usable for later clicks.
                    message = Message.obtain(dialogTexts.positiveMessage);
                } else if (view == dialogTexts.negativeView && dialogTexts.negativeMessage != null) {
                    message = Message.obtain(dialogTexts.negativeMessage);
                } else if (view == dialogTexts.neutralView && dialogTexts.neutralMessage != null) {
                    message = Message.obtain(dialogTexts.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs whether or not a button matched, so every click in this branch sends
                // message code 1 with the token to the dialog's handler.
                dialogTexts.handler.obtainMessage(1, dialogTexts.token).sendToTarget();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) this.target;
                v3_2 presenter = toolbar.P;
                if (presenter != null) {
                    collapsibleActionItem = (CollapsibleActionItem) presenter.b;
                }
                // This is null when the toolbar has no presenter or the presenter holds no item,
                // and then the click does nothing.
                if (collapsibleActionItem != null) {
                    collapsibleActionItem.collapseActionView();
                    return;
                }
                return;
            case 2:
                Inicio3 inicio3 = (Inicio3) this.target;
                // Only when videoRequested is set does the click open the video identification
                // screen. Otherwise it shows a one-button warning that the dismiss listener
                // closes.
                if (inicio3.videoRequested) {
                    Intent intent = new Intent(inicio3.getApplicationContext(), VideoIDVerificacion.class);
                    inicio3.startActivity(intent);
                    return;
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(inicio3, R.style.AppTheme_Material_AlertDialog);
                    builder.setTitle("¡AVISO!");
                    builder.setMessage("Para acceder a esta opción debe solicitar primero su certificado meditante este método (BOTÓN SOLICITAR CERTIFICADO).");
                    builder.setPositiveButton("ENTENDIDO", new DismissDialogListener(10));
                    builder.show();
                    return;
                }
            case 3:
                com.google.android.material.datepicker.MaterialCalendar picker = (com.google.android.material.datepicker.MaterialCalendar) this.target;
                int i = picker.calendarSelector;
                // Only calendarSelector values 1 and 2 swap. Any other value leaves the picker
                // unchanged.
                if (i == 2) {
                    picker.setSelector(1);
                    return;
                } else {
                    if (i == 1) {
                        picker.setSelector(2);
                        return;
                    }
                    return;
                }
            default:
                // The SDK-wide listener, when set, sees every click in this branch before the tag
                // dispatch, including clicks whose tag is not an Integer.
                if (FaceSdkManager.getInstance().clickListener != null) {
                    FaceSdkManager.getInstance().clickListener.onClick(view);
                }
                // Views without an Integer tag, or with a tag other than 1001 to 1003, get nothing
                // beyond the SDK listener call.
                if (view.getTag() instanceof Integer) {
                    int intValue = ((Integer) view.getTag()).intValue();
                    if (intValue == 1001) {
                        ((LivenessCaptureActivity2) this.target).onCloseRequested();
                        return;
                    }
                    if (intValue == 1002) {
                        LivenessCaptureActivity2 livenessCaptureActivity2 = (LivenessCaptureActivity2) this.target;
                        // The light (1002) and camera-swap (1003) buttons act only when
                        // isLightAvailable() returns false. When it returns true, the click is
                        // dropped.
                        if (livenessCaptureActivity2.isLightAvailable()) {
                            return;
                        }
                        livenessCaptureActivity2.uiFragment.lightBtnCallOnClick();
                        return;
                    }
                    if (intValue == 1003) {
                        LivenessCaptureActivity2 captureActivity = (LivenessCaptureActivity2) this.target;
                        if (captureActivity.isLightAvailable()) {
                            return;
                        }
                        captureActivity.uiFragment.cameraSwapBtnCallOnClick();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
