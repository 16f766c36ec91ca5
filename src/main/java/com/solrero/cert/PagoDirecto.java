package com.solrero.cert;

import app.common.BaseActivity;

public class PagoDirecto extends BaseActivity {
}
