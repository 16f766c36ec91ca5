package com.solrero.cert;

import app.common.BaseActivity;

public class Inicio3 extends BaseActivity {
}
