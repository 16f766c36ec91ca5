package com.solrero.midni;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the outcome of an NFC read of a travel document: the holder's names, sex, issuing state
 * and nationality, and whether passive and chip authentication passed (extras firstName, lastName,
 * gender, state, nationality, passiveAuth, chipAuth, as NFC sets them).
 */
public class ResultActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        String[][] rows = {
                {"Nombre", "firstName"},
                {"Apellidos", "lastName"},
                {"Sexo", "gender"},
                {"Estado emisor", "state"},
                {"Nacionalidad", "nationality"},
                {"Autenticación pasiva", "passiveAuth"},
                {"Autenticación del chip", "chipAuth"},
        };
        for (String[] row : rows) {
            TextView text = new TextView(this);
            String value = intent.getStringExtra(row[1]);
            text.setText(row[0] + ": " + (value == null ? "" : value));
            layout.addView(text);
        }
        setContentView(layout);
    }
}
