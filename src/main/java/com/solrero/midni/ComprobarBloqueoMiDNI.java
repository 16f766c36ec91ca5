package com.solrero.midni;

import app.common.BaseActivity;

public class ComprobarBloqueoMiDNI extends BaseActivity {
}
