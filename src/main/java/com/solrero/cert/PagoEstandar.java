package com.solrero.cert;

import app.common.BaseActivity;

public class PagoEstandar extends BaseActivity {
}
