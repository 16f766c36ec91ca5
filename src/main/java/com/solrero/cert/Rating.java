package com.solrero.cert;

import app.common.BaseActivity;

public class Rating extends BaseActivity {
}
