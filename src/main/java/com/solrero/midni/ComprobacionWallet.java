package com.solrero.midni;

import app.common.BaseActivity;

public class ComprobacionWallet extends BaseActivity {
}
