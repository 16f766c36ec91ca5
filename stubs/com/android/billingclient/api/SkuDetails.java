// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api): a product as the store
// describes it, kept as its JSON (field b), e.g. {"productId": "...", "title": "...", "price": "..."}.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }
}
