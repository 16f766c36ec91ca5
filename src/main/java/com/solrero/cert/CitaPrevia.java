package com.solrero.cert;

import app.common.BaseActivity;

public class CitaPrevia extends BaseActivity {
}
