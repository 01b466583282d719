// Stand-in for the InMobi SDK's log level setting: it logs the level that it is handed.
// Not shipped in the plug-in's jar.
package com.inmobi.sdk;

import android.util.Log;

public final class InMobiSdk {
    public enum LogLevel { DEBUG, ERROR }

    /**
     * This only logs, whereas the SDK sets its level.
     */
    public static void setLogLevel(LogLevel logLevel) {
        Log.d(InMobiSdk.class.getSimpleName(), "setLogLevel " + logLevel);
    }
}
