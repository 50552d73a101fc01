/*
 * Checks the main Purchasing paths against the in-memory PlayStore: initialization that reports
 * every configured product before the purchase query, a paid consumable that is delivered and then
 * consumed, and recovery through reInit after billing was unavailable. Assertions read the ordered
 * RecordingCallbacks log by index.
 */
package com.ixberia.google.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.PlayStore;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasingJobsTest {
    private final RecordingCallbacks callbacks = new RecordingCallbacks();

    @Before
    public void hostGame() {
        PlayStore.reset();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initializeReportsEachProductThenQueriesPurchases() throws Exception {
        Purchasing.initialize(callbacks, "{\"iAPConfig\":[{\"Product_ID\":\"job_coins\",\"ProductType\":1},"
                + "{\"Product_ID\":\"job_noads\",\"ProductType\":0},{\"Product_ID\":\"job_vip\",\"ProductType\":3}]}");

        // Exactly two events: one OnInitialized carrying all products, then OnQueryPurchasesOk,
        // with no ProcessPurchase because nothing is owned yet.
        assertEquals(2, callbacks.events.size());
        // The payload is a JSON array of strings, each holding one product's JSON, in config
        // order; config type 3 (job_vip) comes out as type subs.
        JSONArray products = new JSONArray(callbacks.events.get(0).substring("OnInitialized ".length()));
        assertEquals(3, products.length());
        assertEquals("job_coins", new JSONObject(products.getString(0)).getString("productId"));
        assertEquals("job_noads", new JSONObject(products.getString(1)).getString("productId"));
        assertEquals("subs", new JSONObject(products.getString(2)).getString("type"));
        assertEquals("OnQueryPurchasesOk", callbacks.events.get(1));
    }

    @Test
    public void paidConsumableIsProcessedAndConsumed() throws Exception {
        Purchasing.initialize(callbacks, "{\"iAPConfig\":[{\"Product_ID\":\"job_gems\",\"ProductType\":1}]}");
        PlayStore.payNextFlow();
        Purchasing.buy("job_gems");

        assertEquals(3, callbacks.events.size());
        String processed = callbacks.events.get(2);
        assertTrue(processed, processed.startsWith("ProcessPurchase "));
        assertEquals("job_gems", new JSONObject(processed.substring("ProcessPurchase ".length())).getString("productId"));
        // Consuming removes the purchase from the in-memory store, so owns turns false.
        assertFalse(PlayStore.owns("job_gems"));
    }

    @Test
    public void reInitAfterBillingUnavailableConnectsAndReportsProducts() {
        PlayStore.setBillingAvailable(false);
        // Unavailable billing gives a single OnInitializeFailed and no purchase query; this config
        // has no ProductType, yet the product is still reported after reInit.
        Purchasing.initialize(callbacks, "{\"iAPConfig\":[{\"Product_ID\":\"job_retry\"}]}");
        assertEquals(1, callbacks.events.size());
        assertTrue(callbacks.events.get(0).startsWith("OnInitializeFailed "));

        PlayStore.setBillingAvailable(true);
        // reInit connects again with the earlier config and callbacks, so events 1 and 2 repeat
        // the normal init pair.
        Purchasing.reInit();

        assertEquals(3, callbacks.events.size());
        assertTrue(callbacks.events.get(1).contains("job_retry"));
        assertEquals("OnQueryPurchasesOk", callbacks.events.get(2));
    }
}
