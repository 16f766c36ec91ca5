package org.bratanex.midni.lib;

import app.common.BaseActivity;

public class SmartScannerActivity extends BaseActivity {
}
