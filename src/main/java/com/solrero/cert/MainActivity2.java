package com.solrero.cert;

import app.common.BaseActivity;

public class MainActivity2 extends BaseActivity {
}
