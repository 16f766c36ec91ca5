package com.solrero.midni;

import app.common.BaseActivity;

public class VerificacionFirmaDNI extends BaseActivity {
}
