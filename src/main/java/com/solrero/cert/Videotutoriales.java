package com.solrero.cert;

import app.common.BaseActivity;

public class Videotutoriales extends BaseActivity {
}
