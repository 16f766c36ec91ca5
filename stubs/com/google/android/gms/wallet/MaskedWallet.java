// Stand-in for Google Wallet's MaskedWallet (com.google.android.gms.wallet): its parcel fields a-k as the
// app's parcel creator fills them.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

public class MaskedWallet {
    public String a;
    public String b;
    public String[] c;
    public String d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public UserAddress i;
    public UserAddress j;
    public Object k;
}
