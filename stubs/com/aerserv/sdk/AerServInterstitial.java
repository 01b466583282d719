// Stand-in for the AerServ ad SDK's interstitial: it shows nothing and sends the config's events.
// Not shipped in the plug-in's jar.
package com.aerserv.sdk;

import android.util.Log;

public class AerServInterstitial {
    private static final String TAG = AerServInterstitial.class.getSimpleName();
    private final AerServConfig config;

    public AerServInterstitial(AerServConfig config) {
        Log.d(TAG, "new interstitial " + config.placementId);
        this.config = config;
        config.load();
    }

    public void show() {
        Log.d(TAG, "show");
        config.show();
    }
}
