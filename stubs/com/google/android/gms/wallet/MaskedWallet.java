// Stand-in for play-services-wallet's MaskedWallet: only the fields the app's wallet creator
// fills (a to k, from fields 2 to 12 of the parcel).
package com.google.android.gms.wallet;

import app.parcel2.CardInfo;
import app.parcel2.ProxyCard;
import app.parcel2.WalletDetails;
import app.parcel2.WalletObjectInfo;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class MaskedWallet {
    public String a;
    public String b;
    public String[] c;
    public String d;
    public ProxyCard e;
    public ProxyCard f;
    public WalletDetails[] g;
    public WalletObjectInfo[] h;
    public UserAddress i;
    public UserAddress j;
    public CardInfo[] k;
}
