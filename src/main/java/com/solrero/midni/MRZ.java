package com.solrero.midni;

/**
 * Declares no members; all its behaviour comes from androidx.appcompat.app.AppCompatActivity.
 */
public class MRZ extends androidx.appcompat.app.AppCompatActivity {

}
