// Stand-in for Google Wallet's FullWallet (com.google.android.gms.wallet): its parcel fields a-k (ids, billing
// address, proxy cards, e-mail lines, buyer addresses, card and instrument infos) as the app's parcel creator
// fills them.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

public class FullWallet {
    public String a;
    public String b;
    public Object c;
    public String d;
    public Object e;
    public Object f;
    public String[] g;
    public UserAddress h;
    public UserAddress i;
    public Object j;
    public Object k;
}
