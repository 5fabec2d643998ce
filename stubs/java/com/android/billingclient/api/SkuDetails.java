// Stand-in for com.android.billingclient:billing 1.x SkuDetails; no registry here serves the 1.x API.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** One product, read from its JSON (productId, type, title, description, price). */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getDescription() {
        return json.optString("description");
    }
}
