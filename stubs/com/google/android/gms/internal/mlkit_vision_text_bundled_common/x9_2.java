// Stand-in for an obfuscated ML Kit holder (com.google.android.gms.internal.mlkit_vision_text_bundled_common.x9_2)
// whose slot c holds a converter callers apply.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class x9_2 {
    public Object c;
}
