package com.solrero.midni;

import app.common.BaseActivity;

public class ErrorCertificadoVencido extends BaseActivity {
}
