// Stand-in for Google Play Billing Library (not served here): only what the plug-in calls.
// It does Play's work in memory against PlayStore and calls the listeners directly.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored in this stub, unlike the real client, which needs it to connect.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Reports setup synchronously and never calls onBillingServiceDisconnected, unlike the real
     * client, which answers asynchronously and can lose its connection.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = PlayStore.billingAvailable;
        listener.onBillingSetupFinished(ready ? ok()
                : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is unavailable"));
    }

    /**
     * Returns details for every requested id, known or not, whereas the real query omits products
     * not set up in the store.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        listener.onProductDetailsResponse(ok(), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : PlayStore.owned.values()) {
            if (purchase.productType.equals(params.productType)) {
                purchases.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(ok(), purchases);
    }

    /**
     * Ignores the activity and offer token, shows no purchase screen, and calls the purchases
     * listener before returning OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        String productId = details.getProductId();
        if (PlayStore.owns(productId)) {
            purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned"), null);
        } else if (PlayStore.nextFlowPaid) {
            PlayStore.nextFlowPaid = false;
            Purchase purchase = new Purchase(details.productType, productId, UUID.randomUUID().toString(),
                    System.currentTimeMillis(), false);
            PlayStore.owned.put(purchase.getPurchaseToken(), purchase);
            purchasesUpdatedListener.onPurchasesUpdated(ok(), List.of(purchase));
        } else {
            purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
        }
        return ok();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase consumed = PlayStore.owned.remove(params.purchaseToken);
        listener.onConsumeResponse(consumed != null ? ok() : notOwned(), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = PlayStore.owned.get(params.purchaseToken);
        if (purchase != null) {
            PlayStore.owned.put(params.purchaseToken, purchase.acknowledge());
        }
        listener.onAcknowledgePurchaseResponse(purchase != null ? ok() : notOwned());
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult notOwned() {
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without checking that a listener was set, whereas the real builder throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }
}
