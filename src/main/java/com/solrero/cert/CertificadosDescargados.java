package com.solrero.cert;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cert.handlers.CertTutorialClickListener;
import app.common.BaseActivity;
import app.ui.ListItemClickListener;

/**
 * The certificates saved in Descargas/Certificados: a list whose rows open install / export /
 * delete, the install-and-export tutorial, and the check of the installed certificate.
 */
public class CertificadosDescargados extends BaseActivity {
    public static int defaultIndex;
    public List<String> fileNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificados_descargados);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().showHome();
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/Certificados");
        String[] names = folder.list();
        if (names != null) {
            Collections.addAll(fileNames, names);
            Collections.sort(fileNames);
        }
        ListView list = findViewById(R.id.lista_files);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, fileNames));
        list.setOnItemClickListener(new ListItemClickListener(this, 1));
        Button tutorial = CertScreen.addButton(this, "TUTORIAL: INSTALAR Y EXPORTAR", new CertTutorialClickListener(this, 0));
        tutorial.setId(R.id.boton_tuto_instalar);
        CertScreen.addButton(this, "COMPROBAR CERTIFICADO INSTALADO", new CertTutorialClickListener(this, 1));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
