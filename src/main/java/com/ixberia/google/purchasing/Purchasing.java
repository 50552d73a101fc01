/*
 * Static entry point that creates one GooglePayAgent in initialize and forwards buy and reInit to
 * it, using the current Unity activity found through reflection. initialize must run before buy or
 * reInit, because both use the agent it creates; calling initialize again replaces the agent.
 */
package com.ixberia.google.purchasing;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Field;

public class Purchasing {

    private static Activity unityActivity;
    private static GooglePayAgent _googlePayAgent;
    private static String TAG = "==Google Pay";
    private static IGP_IAP igpIap;

    public static void initialize(IGP_IAP igpIap, String cfg) {
        Purchasing.igpIap = igpIap;
        _googlePayAgent = new GooglePayAgent();
        _googlePayAgent.initialize(getActivity(), cfg, igpIap);
    }

    public static void buy(String id) {
        _googlePayAgent.onPurchases(id);
    }

    public static void reInit(){
        Log.d(TAG, "重新初始化内购项");
        _googlePayAgent.StartConnection();
    }

    /**
     * Caches the activity read from UnityPlayer.currentActivity; any reflection failure returns
     * null and the lookup is tried again on the next call.
     */
    public static Activity getActivity() {
        if (null == unityActivity) {
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field activityField = classtype.getDeclaredField("currentActivity");
                unityActivity = (Activity) activityField.get(classtype);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                // 取不到Unity的Activity时返回null
            }
        }
        return unityActivity;
    }
}
