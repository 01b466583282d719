// Stand-in for the AerServ ad SDK's placement config: it keeps and logs what it is handed.
// Not shipped in the plug-in's jar.
package com.aerserv.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class AerServConfig {
    private static final String TAG = AerServConfig.class.getSimpleName();
    final String placementId;
    private AerServEventListener eventListener;
    private int refreshInterval;
    private boolean loaded;

    public AerServConfig(Context context, String placementId) {
        this.placementId = placementId;
        Log.d(TAG, "new config " + placementId);
    }

    public void setEventListener(AerServEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setPreload(boolean preload) {
        Log.d(TAG, "setPreload " + preload);
    }

    /**
     * This only logs the map in the stub, whereas the SDK's config keeps it for its ad requests.
     */
    public void setPubKeys(Map<String, String> pubKeys) {
        Log.d(TAG, "setPubKeys " + pubKeys);
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
        Log.d(TAG, "setRefreshInterval " + refreshInterval);
    }

    public void setDebug(boolean debug) {
        Log.d(TAG, "setDebug " + debug);
    }

    /** Loads at once: AD_LOADED, or AD_FAILED with a code and a message for an empty placement id. */
    void load() {
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded) {
            fire(AerServEvent.AD_LOADED);
        } else {
            fire(AerServEvent.AD_FAILED, "NO_PLACEMENT", "Empty placement id");
        }
    }

    /** Only a loaded ad makes an impression. */
    void show() {
        if (loaded) {
            fire(AerServEvent.AD_IMPRESSION);
        }
    }

    void fire(AerServEvent event, Object... args) {
        Log.d(TAG, event + " " + placementId);
        if (eventListener != null) {
            eventListener.onAerServEvent(event, Arrays.asList(args));
        }
    }
}
