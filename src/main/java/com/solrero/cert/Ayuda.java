package com.solrero.cert;

import app.common.BaseActivity;

public class Ayuda extends BaseActivity {
}
