package com.solrero.midni;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.solrero.bd.ContactDBHelper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileWriter;

/** Test data as the reading screens leave it: contactdb rows, prefs named after the document, "<dni>.json". */
public final class Docs {
    private Docs() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static int addRow(String name, String dni, String status) {
        SQLiteDatabase db = new ContactDBHelper(app()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("dni", dni);
        v.put("verificado", status);
        int id = (int) db.insert("contact", null, v);
        db.close();
        return id;
    }

    public static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, 0);
    }

    /** "<dni>.json" as the DNIe reader writes it; birth date as given. */
    public static void writeJson(String dni, String birth) throws Exception {
        JSONObject o = new JSONObject().put("nombre_v", "ANA").put("apellidos", "RUIZ PEREZ")
                .put("nombreCompleto", "ANA RUIZ PEREZ").put("numeroDNI", dni.replace("-", "")).put("sexo", "FEMALE")
                .put("nacionalidad", "ESP").put("fechaNacimiento", birth).put("fechaValidez", "2031-11-05")
                .put("domicilio", "C MAYOR 1").put("poblacionProvicia", "SORIA SORIA").put("nacidoPoblacionProvincia", "BURGOS")
                .put("foto64", android.util.Base64.encodeToString(TestImages.jp2(8, 8), 0)).put("firma64", "AAAA").put("cn_titular", "CN T").put("sn_titular", "SN T")
                .put("cn_cnp", "CN C").put("sn_cnp", "SN C");
        write(dni + ".json", o);
    }

    public static void write(String file, JSONObject o) throws Exception {
        try (FileWriter w = new FileWriter(new File(app().getFilesDir(), file))) {
            w.write(o.toString());
        }
    }

    /** An app that takes shared PDFs, so the screens' resolveActivity check finds one. */
    public static void pdfReceiver() {
        ComponentName c = new ComponentName("com.example.reader", "com.example.reader.Send");
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            f.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        pm.addIntentFilterForActivity(c, f);
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a view of the latest dialog's own layout. */
    public static void clickIn(int id) {
        click(dialog().findViewById(id));
    }
}
