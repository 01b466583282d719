/*
 * Declares the callbacks that the game receives, one per ad event. A failure arrives as one
 * string, and transaction and virtual currency details arrive as maps of strings.
 */
package com.zenbevio.inmobi.plugin.AS;

import java.util.HashMap;

/**
 * Implemented by the game: Unity hands in a proxy for its C# listener, which
 * ASUnityEventListenerWrapper calls for each SDK event.
 */
public interface ASUnityAdEventListener {
    /**
     * error is the event's first two arguments joined by a bar, as "404|No fill", or its only
     * argument when it has one.
     */
    void onAdLoadFailed(String error);

    void onAdLoadSucceeded();

    void onAdImpression();

    /**
     * Holds the keys buyerName, buyerPrice, adomain, dspId and adSourceName.
     */
    void onAdLoadWithTransaction(HashMap<String, String> transactionInformation);

    void onAdShowWithTransaction(HashMap<String, String> transactionInformation);

    void onAdClicked();

    void onUserLeftApplication();

    void onAdCollapsed();

    void onAdExpanded();

    void onAdDismissed();

    void onDidVirtualCurrencyLoad(HashMap<String, String> virtualCurrencyInfo);

    void onDidVirtualCurrencyReward(HashMap<String, String> virtualCurrencyInfo);
}
