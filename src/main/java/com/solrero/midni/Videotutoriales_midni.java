package com.solrero.midni;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * The video tutorials of the DNI wallet, opened (CLEAR_TOP, no extras) from the Splash card and
 * the private area. Nothing in the app names the videos, so it is a titled page whose Up arrow
 * closes it.
 */
public class Videotutoriales_midni extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle("Videotutoriales");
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
