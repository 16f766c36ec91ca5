package com.solrero.midni;

import app.common.BaseActivity;

public class PagoStripe extends BaseActivity {
}
