// Stand-in for the AerServ ad SDK's banner view: it draws nothing and sends the config's events.
// Not shipped in the plug-in's jar.
package com.aerserv.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AerServBanner extends View {
    private static final String TAG = AerServBanner.class.getSimpleName();
    private AerServConfig config;

    public AerServBanner(Context context) {
        super(context);
    }

    public void configure(AerServConfig config) {
        Log.d(TAG, "configure " + config.placementId);
        this.config = config;
        config.load();
    }

    public void show() {
        Log.d(TAG, "show");
        config.show();
    }

    /**
     * This only logs in the stub, whereas the SDK's kill also tears down the banner.
     */
    public void kill() {
        Log.d(TAG, "kill");
    }
}
