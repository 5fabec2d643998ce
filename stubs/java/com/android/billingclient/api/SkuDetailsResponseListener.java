// Stand-in for com.android.billingclient:billing 1.x SkuDetailsResponseListener; no registry here serves the 1.x API.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
