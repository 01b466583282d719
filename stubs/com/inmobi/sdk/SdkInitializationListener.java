// Stand-in for the InMobi SDK's init callback. Not shipped in the plug-in's jar.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null when init succeeded. */
    void onInitializationComplete(Error error);
}
