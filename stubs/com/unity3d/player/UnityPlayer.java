// Stand-in for Unity's player, which hosts this plug-in in the game: it holds the game's Activity
// and prints each message sent to a game object instead of delivering it.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
