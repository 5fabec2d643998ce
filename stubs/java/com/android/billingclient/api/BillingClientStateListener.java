// Stand-in for com.android.billingclient:billing 1.x BillingClientStateListener; no registry here serves the 1.x API.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
