package com.solrero.cert;

import app.common.BaseActivity;

public class DescargaOk extends BaseActivity {
}
