// Stand-in for play-services-wallet's FullWallet: only the fields the app's wallet creator fills
// (a to k, from fields 2 to 12 of the parcel).
package com.google.android.gms.wallet;

import app.parcel2.BillingAddress;
import app.parcel2.CardInfo;
import app.parcel2.InstrumentInfo;
import app.parcel2.ProxyCard;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class FullWallet {
    public String a;
    public String b;
    public BillingAddress c;
    public String d;
    public ProxyCard e;
    public ProxyCard f;
    public String[] g;
    public UserAddress h;
    public UserAddress i;
    public CardInfo[] j;
    public InstrumentInfo k;
}
