package com.solrero.cert;

import app.common.BaseActivity;

public class ComprobarBloqueoDNIe extends BaseActivity {
}
