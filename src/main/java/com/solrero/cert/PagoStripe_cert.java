package com.solrero.cert;

import app.common.BaseActivity;

public class PagoStripe_cert extends BaseActivity {
}
