package com.solrero.cert;

import app.common.BaseActivity;

public class VideoIDVerificacion extends BaseActivity {
}
