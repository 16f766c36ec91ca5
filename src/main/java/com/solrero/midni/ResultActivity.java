package com.solrero.midni;

import app.common.BaseActivity;

public class ResultActivity extends BaseActivity {
}
