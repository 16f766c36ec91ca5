// Stand-in for Play services' UserAddress (com.google.android.gms.identity.intents.model): a postal address as
// its parcel fields a-o (name, address lines, locality, area, country, postal code, ..., phone, whether it is
// a PO box (m), company, e-mail). Its parcel CREATOR is the app's parcel creator, joined where that creator
// comes into the build.
package com.google.android.gms.identity.intents.model;

public class UserAddress {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public boolean m;
    public String n;
    public String o;
}
