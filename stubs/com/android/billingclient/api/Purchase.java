// Stand-in for Google Play Billing Library (not served here): only what the plug-in calls.
// The store makes only purchased purchases; acknowledging one gives an acknowledged copy.
package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class Purchase {
    final String productType;
    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final boolean acknowledged;
    private final String originalJson;

    Purchase(String productType, String productId, String purchaseToken, long purchaseTime, boolean acknowledged) {
        this.productType = productType;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("productId", productId);
        json.put("purchaseToken", purchaseToken);
        json.put("purchaseTime", purchaseTime);
        json.put("acknowledged", acknowledged);
        json.put("autoRenewing", isAutoRenewing());
        originalJson = new JSONObject(json).toString();
    }

    Purchase acknowledge() {
        return new Purchase(productType, productId, purchaseToken, purchaseTime, true);
    }

    /**
     * Always PURCHASED here, whereas real purchases can also be PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return List.of(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * True for any subscription and false otherwise; the real value follows the subscription's
     * renewal status.
     */
    public boolean isAutoRenewing() {
        return BillingClient.ProductType.SUBS.equals(productType);
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {}
    }
}
