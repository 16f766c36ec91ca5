// Stand-in for Play Billing's log event (obfuscated com.google.android.gms.internal.play_billing.e3_2):
// what the billing logger records.
package com.google.android.gms.internal.play_billing;

public class e3_2 {
}
