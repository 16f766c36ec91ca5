package com.solrero.midni;

import android.view.View;
import android.widget.EditText;

/**
 * Click bridge of the password screen: mode 3 submits the password typed in the field
 * (LecturaDNIVerificacion.onSubmitPassClick).
 */
public final class DismissListener implements View.OnClickListener {
    public final LecturaDNIVerificacion owner;
    public final EditText input;
    public final int mode;

    public DismissListener(LecturaDNIVerificacion owner, EditText editText, int i) {
        this.owner = owner;
        this.input = editText;
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 3) {
            LecturaDNIVerificacion.onSubmitPassClick(owner, input, view);
        }
    }
}
