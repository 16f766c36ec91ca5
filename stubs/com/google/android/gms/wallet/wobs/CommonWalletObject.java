// Stand-in for Google Wallet's CommonWalletObject (com.google.android.gms.wallet.wobs): the common part of a
// wallet object (id, class, issuer, title, state, ...). Its parcel CREATOR is the app's parcel creator, joined
// where that creator comes into the build.
package com.google.android.gms.wallet.wobs;

public class CommonWalletObject {
    public String a;
    public String b;
    public String c;
    public String d;
}
