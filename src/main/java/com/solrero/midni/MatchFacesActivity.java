package com.solrero.midni;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import app.common.BaseActivity;

import callback.InitCallback;
import callback.MatchFacesCallback;
import callback.ObserverCallback;

import com.ralnevio.facesdk.exception.InitException;
import com.ralnevio.facesdk.model.results.LivenessResponse;
import com.ralnevio.facesdk.model.results.matchfaces.MatchFacesResponse;
import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;

import face.liveness.FaceSdkManager;
import face.model.LivenessStatus;

import java.io.ByteArrayOutputStream;

/**
 * Checks that the holder of a stored document is the person in front of the camera: it initializes
 * the face SDK and runs its liveness check; when that passes, the live capture and the document
 * photo (foto64) go to the face service's match-faces request, and the check passes only when the
 * faces match (a pair at SIMILARITY_THRESHOLD or above). Started from the private area (extras
 * foto64, nombreDNI, id) it reports the chosen attributes as verified or not, reopening AreaPrivada
 * (logged in) with mostrar_atributos or error_atributos. Started from the request list (verificarid,
 * nombre_completo) it marks the document's row "DOCUMENTO VERIFICADO" when the check passes and
 * reopens ListSolicitudes with mostrar_leido_v, or with error_verificacion when it fails.
 */
public class MatchFacesActivity extends BaseActivity implements InitCallback, ObserverCallback, MatchFacesCallback {
    /** The least similarity of the two faces that counts as the same person. */
    public static final double SIMILARITY_THRESHOLD = 0.75;

    public String foto64;
    public String nombreDNI;
    public int id;
    public boolean verificarId;
    public String nombreCompleto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verificando);
        Intent intent = getIntent();
        foto64 = intent.getStringExtra("foto64");
        nombreDNI = intent.getStringExtra("nombreDNI");
        id = intent.getIntExtra("id", 0);
        verificarId = intent.getBooleanExtra("verificarid", false);
        nombreCompleto = intent.getStringExtra("nombre_completo");
        if (savedInstanceState == null) {
            FaceSdkManager.getInstance().initialize(this, this);
        }
    }

    @Override
    public void onResult(boolean success, InitException error) {
        if (!success) {
            finishCheck(false);
            return;
        }
        FaceSdkManager.getInstance().startLiveness(this, this);
    }

    @Override
    public void onResult(LivenessResponse response) {
        if (response.details != null || response.status != LivenessStatus.PASSED || response.images == null) {
            finishCheck(false);
            return;
        }
        ByteArrayOutputStream live = new ByteArrayOutputStream();
        response.images[0].compress(Bitmap.CompressFormat.JPEG, 90, live);
        FaceSdkManager.getInstance().matchFaces(foto64, Base64.encodeToString(live.toByteArray(), Base64.NO_WRAP), this);
    }

    @Override
    public void onResult(MatchFacesResponse response) {
        boolean matched = false;
        for (Object similarity : response.matches) {
            matched |= (Double) similarity >= SIMILARITY_THRESHOLD;
        }
        finishCheck(matched);
    }

    public void finishCheck(boolean passed) {
        Intent next;
        if (verificarId) {
            if (passed) {
                markVerified();
            }
            next = new Intent(this, ListSolicitudes.class);
            next.putExtra(passed ? "mostrar_leido_v" : "error_verificacion", true);
        } else {
            next = new Intent(this, AreaPrivada.class);
            next.putExtra("dni", nombreDNI);
            next.putExtra("id", id);
            next.putExtra("login", true);
            next.putExtra(passed ? "mostrar_atributos" : "error_atributos", true);
        }
        startActivity(next);
        finish();
    }

    public void markVerified() {
        ContactDBHelper helper = new ContactDBHelper(getApplicationContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("verificado", "DOCUMENTO VERIFICADO");
            db.update("contact", values, "id = ?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }
}
