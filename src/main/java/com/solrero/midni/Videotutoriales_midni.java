package com.solrero.midni;

import app.common.BaseActivity;

public class Videotutoriales_midni extends BaseActivity {
}
