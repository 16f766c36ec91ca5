package com.solrero.midni;

import app.common.BaseActivity;

public class Ayuda extends BaseActivity {
}
