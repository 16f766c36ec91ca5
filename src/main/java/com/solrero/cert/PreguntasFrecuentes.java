package com.solrero.cert;

import app.common.BaseActivity;

public class PreguntasFrecuentes extends BaseActivity {
}
