package com.solrero.cert;

import app.common.BaseActivity;

public class CertificadosDescargados extends BaseActivity {
}
