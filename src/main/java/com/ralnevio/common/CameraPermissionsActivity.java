package com.ralnevio.common;

import app.common.BaseActivity;

public class CameraPermissionsActivity extends BaseActivity {
}
