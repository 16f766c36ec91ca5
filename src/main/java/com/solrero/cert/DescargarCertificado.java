package com.solrero.cert;

import app.common.BaseActivity;

public class DescargarCertificado extends BaseActivity {
}
