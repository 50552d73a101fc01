package com.ixberia.google.purchasing;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the Unity game's part, with Robolectric as the Android host; left out of the test run.
 * mvn -B test -Dtest=UnityHostExample -Dcfg=src/test/resources/iap-config.json -Dbuy=coins_100,remove_ads,vip_month
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playAsTheGame() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        String cfg = Files.readString(Paths.get(System.getProperty("cfg")));

        Purchasing.initialize(new RecordingCallbacks(), cfg);
        for (String id : System.getProperty("buy", "").split(",")) {
            if (!id.isEmpty()) {
                Purchasing.buy(id);
            }
        }
        Purchasing.reInit();
    }
}
