package com.solrero.cert;

import app.common.BaseActivity;

public class Visor_soporte extends BaseActivity {
}
