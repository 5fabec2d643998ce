// Stand-in for com.android.billingclient:billing 1.x Purchase; no registry here serves the 1.x API.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from the store's JSON (productId, purchaseToken); the billing stand-in never makes one. */
public class Purchase {
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }
}
