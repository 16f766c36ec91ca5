package com.solrero.midni;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * The help screen of the DNI wallet, opened (CLEAR_TOP, no extras) from the "más información"
 * buttons, the blocked-DNIe notices and the password help. Nothing in the app gives its text, so it
 * is a titled page whose Up arrow closes it.
 */
public class Ayuda extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle("Ayuda");
        content.addView(toolbar);
        setContentView(content);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
