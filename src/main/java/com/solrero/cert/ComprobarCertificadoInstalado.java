package com.solrero.cert;

import app.common.BaseActivity;

public class ComprobarCertificadoInstalado extends BaseActivity {
}
