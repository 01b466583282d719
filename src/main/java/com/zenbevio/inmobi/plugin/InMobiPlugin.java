/*
 * Exposes the Unity host's current activity through one static getter, which reads the field
 * afresh on each call.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class InMobiPlugin {
    /** The activity that the Unity host has published as current. */
    public static Activity getUnityActivity() {
        return UnityPlayer.currentActivity;
    }
}
