/*
 * Wraps one AerServ interstitial for calls from Unity, and posts each call to the Unity activity's
 * UI thread. create stores a config that sends events through the adapter to the Unity listener.
 * load turns preload on and builds the interstitial from that config, and show displays it or logs
 * an error if load has not run. The setters and load all read the config that create stores, so
 * create must run first, and setters meant for an ad must run before its load.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.app.Activity;
import android.util.Log;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServInterstitial;
import com.zenbevio.inmobi.plugin.InMobiPlugin;

import java.util.HashMap;

public class ASInterstitialWrapper {
    private final static String TAG = ASInterstitialWrapper.class.getSimpleName();
    private ASUnityAdEventListener unityAsInterstitialAdListener;
    private AerServInterstitial aerServInterstitial;
    private AerServConfig aerServConfig;
    private Activity activity = InMobiPlugin.getUnityActivity();

    public ASInterstitialWrapper(ASUnityAdEventListener unityAsAdEventListener) {
        this.unityAsInterstitialAdListener = unityAsAdEventListener;
    }

    public void create(final String placementId) {
        Log.d(TAG, "create called with args " + placementId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second create replaces the stored config, and the next load builds the
                // interstitial from the new one.
                aerServConfig = new AerServConfig(activity, placementId);
                aerServConfig.setEventListener(new ASUnityEventListenerWrapper(activity, unityAsInterstitialAdListener));
            }
        });
    }

    public void load() {
        Log.d(TAG, "load called with args ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                aerServConfig.setPreload(true);
                // Each load builds a new interstitial and replaces the one that show would have
                // used.
                aerServInterstitial = new AerServInterstitial(aerServConfig);
            }
        });
    }

    public void show() {
        Log.d(TAG, "show called with args ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aerServInterstitial != null) {
                    aerServInterstitial.show();
                } else {
                    Log.e("[InMobi]", "Please call load() before show()");
                }
            }
        });
    }

    public void setPubKeywords(final HashMap<String, String> keyValues) {
        Log.d(TAG, "setPubKeywords called with args " + keyValues);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                aerServConfig.setPubKeys(keyValues);
            }
        });
    }

    public void setDebug(final boolean isDebug) {
        Log.d(TAG, "setDebug called with args " + isDebug);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                aerServConfig.setDebug(isDebug);
            }
        });
    }
}
