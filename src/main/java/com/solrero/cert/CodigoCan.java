package com.solrero.cert;

import app.common.BaseActivity;

public class CodigoCan extends BaseActivity {
}
