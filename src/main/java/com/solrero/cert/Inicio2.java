package com.solrero.cert;

import app.common.BaseActivity;

public class Inicio2 extends BaseActivity {
}
