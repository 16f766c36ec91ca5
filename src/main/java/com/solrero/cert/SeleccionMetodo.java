package com.solrero.cert;

import app.common.BaseActivity;

public class SeleccionMetodo extends BaseActivity {
}
