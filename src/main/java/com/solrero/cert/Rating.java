package com.solrero.cert;

import android.os.Bundle;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import app.cert.handlers.RatingClickListener;
import app.common.BaseActivity;

/**
 * Rating of the app: four stars or more lead to its store page, fewer ask for a comment sent by
 * e-mail.
 */
public class Rating extends BaseActivity {
    public static int code;
    public float ratingValue;
    public String packageName;
    public String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        packageName = getPackageName();
        RatingBar bar = findViewById(R.id.ratingBar);
        bar.setOnRatingBarChangeListener((b, value, fromUser) -> ratingValue = value);
        findViewById(R.id.calificar).setOnClickListener(new RatingClickListener(this, 0));
        findViewById(R.id.enviar).setOnClickListener(new RatingClickListener(this, 1));
        findViewById(R.id.volver).setOnClickListener(new RatingClickListener(this, 2));
    }
}
