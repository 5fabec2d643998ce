// Stand-in for com.android.billingclient:billing 1.x PurchasesUpdatedListener; no registry here serves the 1.x API.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
