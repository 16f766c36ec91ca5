// Stand-in for Play services' base service client (obfuscated com.google.android.gms.common.internal.a_2):
// the type an API call receives its connected client as.
package com.google.android.gms.common.internal;

public abstract class a_2 {
}
