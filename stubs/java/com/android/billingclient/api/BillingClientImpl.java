// Stand-in for com.android.billingclient:billing 1.x client implementation; no registry here serves the 1.x API.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not a store: connects at once, lists the requested SKUs from the class-path catalogue /billing-catalogue.json,
 * consumes any token it is given, and answers every purchase flow USER_CANCELED. Answers come on the main thread.
 */
class BillingClientImpl extends BillingClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClientImpl(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> found = new ArrayList<>();
        // Unlike the library, which queries off the calling thread and reports failures as
        // response codes, this reads the catalogue synchronously, and an unreadable one throws
        // from this call.
        try (InputStream in = BillingClientImpl.class.getResourceAsStream("/billing-catalogue.json")) {
            JSONArray catalogue = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject item = catalogue.getJSONObject(i);
                if (params.getSkusList().contains(item.getString("productId"))
                        && params.getSkuType().equals(item.getString("type"))) {
                    found.add(new SkuDetails(item.toString()));
                }
            }
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("billing-catalogue.json unreadable", e);
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, found));
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    @Override
    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        // The library asks the store whether the token can be consumed; here only a null or empty
        // token fails, with DEVELOPER_ERROR.
        final int response = purchaseToken == null || purchaseToken.isEmpty() ? BillingResponse.DEVELOPER_ERROR : BillingResponse.OK;
        mainHandler.post(() -> listener.onConsumeResponse(response, purchaseToken));
    }
}
