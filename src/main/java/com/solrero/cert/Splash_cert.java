package com.solrero.cert;

import app.common.BaseActivity;

public class Splash_cert extends BaseActivity {
}
