// Stand-in for com.android.billingclient:billing 1.x BillingFlowParams; no registry here serves the 1.x API.
package com.android.billingclient.api;

/**
 * Unlike the library's class, no getters expose sku or type.
 */
public class BillingFlowParams {
    private String sku;
    private String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
