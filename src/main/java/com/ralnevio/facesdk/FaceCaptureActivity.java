package com.ralnevio.facesdk;

import app.common.BaseActivity;

public class FaceCaptureActivity extends BaseActivity {
}
