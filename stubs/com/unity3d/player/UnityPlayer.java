// Stand-in for Unity's engine class: the Unity host sets the activity that the game runs in.
// Not shipped in the plug-in's jar; a game brings the real one.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
