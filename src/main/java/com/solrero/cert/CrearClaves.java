package com.solrero.cert;

import app.common.BaseActivity;

public class CrearClaves extends BaseActivity {
}
