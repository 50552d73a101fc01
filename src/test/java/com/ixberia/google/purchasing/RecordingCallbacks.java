/*
 * Test-side IGP_IAP that turns each callback into one string: the callback name followed by its
 * arguments joined with single spaces. Tests index the list by position and cut off the name
 * prefix to parse JSON payloads.
 */
package com.ixberia.google.purchasing;

import java.util.ArrayList;
import java.util.List;

/** The game's side of IGP_IAP: prints each callback with its arguments and keeps it in order. */
class RecordingCallbacks implements IGP_IAP {
    final List<String> events = new ArrayList<>();

    /**
     * Prints as well as stores, so each callback also shows in stdout that a test captures.
     */
    private void record(String event) {
        System.out.println(event);
        events.add(event);
    }

    @Override
    public void OnInitializeFailed(String error) {
        record("OnInitializeFailed " + error);
    }

    @Override
    public void OnInitialized(String productsJson) {
        record("OnInitialized " + productsJson);
    }

    @Override
    public void OnQueryPurchasesOk() {
        record("OnQueryPurchasesOk");
    }

    @Override
    public void ProcessPurchase(String purchaseJson) {
        record("ProcessPurchase " + purchaseJson);
    }

    @Override
    public void OnPurchaseFailed(String productId, String failureReason) {
        record("OnPurchaseFailed " + productId + " " + failureReason);
    }
}
