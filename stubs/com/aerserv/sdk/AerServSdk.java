// Stand-in for the AerServ ad SDK: it fetches no ads, logs what it is handed, and answers init.
// Not shipped in the plug-in's jar.
package com.aerserv.sdk;

import android.app.Activity;
import android.util.Log;

import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

public final class AerServSdk {
    private static final String TAG = AerServSdk.class.getSimpleName();

    public static void init(Activity activity, String accountId, JSONObject config, SdkInitializationListener listener) {
        Log.d(TAG, "init " + accountId + " " + config);
        listener.onInitializationComplete(accountId == null || accountId.isEmpty() ? new Error("Empty account id") : null);
    }

    /**
     * This is a fixed string here, unlike the SDK, which reports its own version.
     */
    public static String getSdkVersion() {
        return "stand-in 1.0";
    }

    public static void setAdapterGdprConsent(JSONObject consent) {
        Log.d(TAG, "setAdapterGdprConsent " + consent);
    }

    public static void setGdprConsent(JSONObject consent) {
        Log.d(TAG, "setGdprConsent " + consent);
    }
}
