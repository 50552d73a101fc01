// Stand-in for Google Play Billing Library (not served here): only what the plug-in calls.
// Its JSON is made from the product's id and type; a subscription has one offer.
package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ProductDetails {
    final String productType;
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final JSONObject parsedJson;
    private final String jsonString;

    /**
     * Holds only the id, the type and, for a subscription, one offer; the real details also carry
     * a title, description and pricing.
     */
    ProductDetails(String productId, String productType) {
        this.productType = productType;
        this.productId = productId;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("productId", productId);
        json.put("type", productType);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            String offerToken = "offer:" + productId;
            subscriptionOfferDetails = List.of(new SubscriptionOfferDetails(offerToken));
            json.put("subscriptionOfferDetails", List.of(Map.of("offerToken", offerToken)));
        } else {
            subscriptionOfferDetails = null;
        }
        parsedJson = new JSONObject(json);
        jsonString = parsedJson.toString();
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + jsonString + "', parsedJson=" + parsedJson + ", productId='" + productId + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
