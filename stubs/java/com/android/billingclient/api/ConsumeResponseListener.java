// Stand-in for com.android.billingclient:billing 1.x ConsumeResponseListener; no registry here serves the 1.x API.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
