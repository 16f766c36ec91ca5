package com.solrero.midni;

import app.common.BaseActivity;

public class MatchFacesActivity extends BaseActivity {
}
