package com.solrero.midni;

import app.common.BaseActivity;

public class ComprobarChipMiDNI extends BaseActivity {
}
