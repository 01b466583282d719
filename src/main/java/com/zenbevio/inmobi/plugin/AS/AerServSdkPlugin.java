/*
 * Gives Unity SDK-wide controls. It starts AerServ with an account id and a config map turned into
 * JSON, and reports the result to the listener given at construction. It also sets the InMobi log
 * level, returns the AerServ SDK version, and forwards GDPR consent maps as JSON, either for
 * adapters or for the SDK itself.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.app.Activity;
import android.util.Log;

import com.aerserv.sdk.AerServSdk;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.zenbevio.inmobi.plugin.InMobiPlugin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AerServSdkPlugin {
    private final static String TAG = AerServSdkPlugin.class.getSimpleName();
    private static final String methodTag = " method called for ";
    private SdkInitializationListener sdkInitializationListener;
    private Activity unityActivity = InMobiPlugin.getUnityActivity();

    public AerServSdkPlugin(SdkInitializationListener sdkInitializationListener) {
        this.sdkInitializationListener = sdkInitializationListener;

    }

    public void initSdk(String accountId, HashMap<String, Object> configDic) {
        Log.d(TAG, "init" + methodTag + accountId + " " + configDic);
        AerServSdk.init(unityActivity, accountId, new JSONObject(configDic), sdkInitializationListener);
    }

    public void enableDebugLogs(boolean isLoggingEnabled) {
            // false does not silence logging; it drops the level to ERROR, so errors are still
            // logged.
            InMobiSdk.setLogLevel(isLoggingEnabled ? InMobiSdk.LogLevel.DEBUG : InMobiSdk.LogLevel.ERROR);
    }

    public String getSdkVersion() {
        return AerServSdk.getSdkVersion();
    }

    /**
     * Takes the consent meant for mediation adapters, while updateGdprConsentObject below sets the
     * SDK's own consent. Both turn the map into a JSONObject.
     */
    public void setAdapterGdprConsent(Map<String, Object> configDic) {
        AerServSdk.setAdapterGdprConsent(new JSONObject(configDic));
    }

    public void updateGdprConsentObject(HashMap<String, Object> gdprConsentDic) {
        AerServSdk.setGdprConsent(new JSONObject(gdprConsentDic));
    }
}
