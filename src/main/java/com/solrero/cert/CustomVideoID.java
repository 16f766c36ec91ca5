package com.solrero.cert;

import app.common.BaseActivity;

public class CustomVideoID extends BaseActivity {
}
