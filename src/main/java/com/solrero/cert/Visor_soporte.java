package com.solrero.cert;

import android.os.Bundle;

import com.solrero.midni.R;

import app.common.BaseActivity;

/** Technical support screen opened from the error screens ("donde" = "soporte"). */
public class Visor_soporte extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soporte);
    }
}
