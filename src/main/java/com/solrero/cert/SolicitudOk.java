package com.solrero.cert;

import app.common.BaseActivity;

public class SolicitudOk extends BaseActivity {
}
