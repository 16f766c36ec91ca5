package com.solrero.cert;

import app.common.BaseActivity;

public class VideoIDSolicitud extends BaseActivity {
}
