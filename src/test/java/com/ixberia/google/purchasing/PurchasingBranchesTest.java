/*
 * Runs Purchasing against the in-memory PlayStore on its side paths: an unparsable config, an
 * unpaid flow, re-initialization with an owned non-consumable and subscription, and rebuying an
 * owned item. The tests assert on RecordingCallbacks events by index, so callback order matters as
 * much as which callbacks fire.
 */
package com.ixberia.google.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.PlayStore;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasingBranchesTest {
    private final RecordingCallbacks callbacks = new RecordingCallbacks();

    /**
     * PlayStore keeps static state that survives between tests, so it is reset first, and
     * UnityPlayer.currentActivity gets a fresh Robolectric Activity for each test.
     */
    @Before
    public void hostGame() {
        PlayStore.reset();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void configThatDoesNotParseIsLoggedToUnityAndConnectsNothing() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UnitySendMessage only prints to stdout here, so stdout is captured to find the log line,
        // and the finally block restores it even if initialize throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Purchasing.initialize(callbacks, "{\"iAPConfig\":");
        } finally {
            System.setOut(out);
        }

        assertTrue(printed.toString(StandardCharsets.UTF_8)
                .contains("UnitySendMessage P_SDK/NativeCallBack AdLog ==Google Pay内购配置文件解析失败!"));
        assertTrue(callbacks.events.isEmpty());
    }

    @Test
    public void unpaidFlowFailsAsUserCanceled() {
        Purchasing.initialize(callbacks, "{\"iAPConfig\":[{\"Product_ID\":\"branch_unpaid\",\"ProductType\":1}]}");
        // Without payNextFlow the store answers USER_CANCELED; events 0 and 1 are the init pair,
        // so the failure is event 2.
        Purchasing.buy("branch_unpaid");

        assertEquals("OnPurchaseFailed branch_unpaid USER_CANCELED", callbacks.events.get(2));
    }

    @Test
    public void nonConsumableAndSubscriptionAreAcknowledgedNotConsumed() throws Exception {
        String cfg = "{\"iAPConfig\":[{\"Product_ID\":\"branch_noads\",\"ProductType\":0},"
                + "{\"Product_ID\":\"branch_vip\",\"ProductType\":3}]}";
        Purchasing.initialize(callbacks, cfg);
        PlayStore.payNextFlow();
        Purchasing.buy("branch_noads");
        PlayStore.payNextFlow();
        Purchasing.buy("branch_vip");
        assertEquals("branch_noads", purchase(2).getString("productId"));
        assertEquals("branch_vip", purchase(3).getString("productId"));

        // On re-init, events 4 and 5 are the init pair, and then both purchases, still owned, come
        // back as events 6 and 7 marked acknowledged.
        Purchasing.initialize(callbacks, cfg);

        assertEquals("OnQueryPurchasesOk", callbacks.events.get(5));
        assertEquals(8, callbacks.events.size());
        assertTrue(purchase(6).getBoolean("acknowledged"));
        assertEquals("branch_vip", purchase(7).getString("productId"));
        assertTrue(purchase(7).getBoolean("acknowledged"));
    }

    @Test
    public void ownedNonConsumableBoughtAgainIsDeliveredAfterQuery() throws Exception {
        Purchasing.initialize(callbacks, "{\"iAPConfig\":[{\"Product_ID\":\"branch_owned\",\"ProductType\":0}]}");
        PlayStore.payNextFlow();
        Purchasing.buy("branch_owned");
        // The store answers ITEM_ALREADY_OWNED; the asserts show this leads to a purchase query
        // (event 3) that delivers the owned purchase again with its original token (event 4).
        Purchasing.buy("branch_owned");

        assertEquals(5, callbacks.events.size());
        assertEquals("OnQueryPurchasesOk", callbacks.events.get(3));
        assertEquals(purchase(2).getString("purchaseToken"), purchase(4).getString("purchaseToken"));
    }

    /**
     * Parses the JSON after the "ProcessPurchase " prefix, failing with the event text for any
     * other callback.
     */
    private JSONObject purchase(int event) throws Exception {
        String processed = callbacks.events.get(event);
        assertTrue(processed, processed.startsWith("ProcessPurchase "));
        return new JSONObject(processed.substring("ProcessPurchase ".length()));
    }
}
