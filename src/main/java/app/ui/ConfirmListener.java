package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.solrero.bd.ContactAdapter;
import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.AreaPrivada;
import com.solrero.midni.R;

/**
 * The positive button of the document list's confirmations: mode 0 "VERIFICAR IDENTIDAD" (a
 * password reset starts with the face check), 1 "ACCEDER" (opens the private area after a new
 * password is set), 2 "SI" (deletes the document from this device).
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ListSolicitudes listSolicitudes;
    public final int solicitudId;
    public final String dni;

    public ConfirmListener(int solicitudId, ListSolicitudes listSolicitudes, String dni) {
        this(listSolicitudes, solicitudId, dni, 0);
    }

    public ConfirmListener(ListSolicitudes listSolicitudes, int solicitudId, String dni, int mode) {
        this.mode = mode;
        this.listSolicitudes = listSolicitudes;
        this.solicitudId = solicitudId;
        this.dni = dni;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ListSolicitudes ls = this.listSolicitudes;
        if (this.mode == 0) {
            ls.startFaceMatch(this.solicitudId, this.dni);
        } else if (this.mode == 1) {
            Intent intent = new Intent(ls.getApplicationContext(), AreaPrivada.class);
            intent.putExtra("id", this.solicitudId);
            intent.putExtra("dni", this.dni);
            intent.putExtra("login", true);
            ls.startActivity(intent);
        } else {
            SQLiteDatabase database = ls.dbHelper.getWritableDatabase();
            int deleted = database.delete("contact", "id = ?", new String[]{String.valueOf(this.solicitudId)});
            database.close();
            if (deleted > 0) {
                // The remote entry is keyed by the SHA-1 of the dashless number, as AreaPrivada does.
                ls.databaseReference.a("MI_DNI").a(ListSolicitudes.hash_sha1(this.dni.replaceAll("-", "").getBytes())).c(null);
                ls.contacts = ls.dbHelper.queryContacts();
                ls.adapter = new ContactAdapter(ls, ls.contacts);
                ls.listView.setAdapter(ls.adapter);
                boolean empty = ls.contacts.isEmpty();
                ls.findViewById(R.id.toDoEmptyView).setVisibility(empty ? View.VISIBLE : View.GONE);
                ls.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
    }
}
