// Stand-in for Google Play's store behind the billing library stand-in: what the user owns, in memory.
// It answers unpaid: only a test's own call to payNextFlow() makes the next billing flow paid.
package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayStore {
    static boolean billingAvailable = true;
    static boolean nextFlowPaid;
    static final Map<String, Purchase> owned = new LinkedHashMap<>();

    private PlayStore() {}

    public static void reset() {
        billingAvailable = true;
        nextFlowPaid = false;
        owned.clear();
    }

    public static void setBillingAvailable(boolean available) {
        billingAvailable = available;
    }

    public static void payNextFlow() {
        nextFlowPaid = true;
    }

    public static boolean owns(String productId) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }
}
