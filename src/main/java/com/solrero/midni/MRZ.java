package com.solrero.midni;

/**
 * Declares no members; all its behaviour comes from app.common.BaseActivity.
 */
public class MRZ extends app.common.BaseActivity {

}
