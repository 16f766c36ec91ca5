package com.solrero.cert;

import app.common.BaseActivity;

public class DescargarCertificadoDirecto extends BaseActivity {
}
