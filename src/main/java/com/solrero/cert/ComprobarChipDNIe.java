package com.solrero.cert;

import app.common.BaseActivity;

public class ComprobarChipDNIe extends BaseActivity {
}
