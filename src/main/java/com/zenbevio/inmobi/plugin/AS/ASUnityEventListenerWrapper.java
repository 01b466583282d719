/*
 * Adapts AerServ SDK events into calls on the Unity-side listener. Each event is handled on its
 * own new thread, where a switch on the event type picks the callback. Transaction and
 * virtual-currency objects are flattened into string maps on the way. Any error during mapping or
 * in the callback is caught and logged with the event name, so it never reaches the SDK's thread.
 * Event types not listed are ignored.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.app.Activity;
import android.util.Log;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;

import java.util.HashMap;
import java.util.List;

public class ASUnityEventListenerWrapper implements AerServEventListener {
    private final static String TAG = ASUnityEventListenerWrapper.class.getSimpleName();
    private ASUnityAdEventListener aerservUnityEventListener;
    private Activity activity;

    public ASUnityEventListenerWrapper(Activity activity, ASUnityAdEventListener aerservUnityEventListener) {
        this.activity = activity;
        this.aerservUnityEventListener = aerservUnityEventListener;
    }

    @Override
    public void onAerServEvent(final AerServEvent event, final List<Object> args) {
        // Every event gets a separate thread, so callbacks run off the SDK's thread, and two quick
        // events may reach Unity in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (event) {
                        case AD_FAILED:
                            // With two or more args the first two are joined by '|', for example
                            // args A and B give "A|B". One arg passes its own string, and an empty
                            // list sends no callback.
                            if (args.size() > 1)
                                aerservUnityEventListener.onAdLoadFailed(String.format("%s|%s", args.get(0).toString(), args.get(1).toString()));
                            else if (args.size() > 0)
                                aerservUnityEventListener.onAdLoadFailed(args.get(0).toString());
                            break;
                        case AD_LOADED:
                            aerservUnityEventListener.onAdLoadSucceeded();
                            break;
                        case AD_IMPRESSION:
                            aerservUnityEventListener.onAdImpression();
                            break;
                        case LOAD_TRANSACTION:
                            // Reads args[0] as transaction information and stores five string
                            // fields, with the numeric price turned into text by String.valueOf.
                            // If the list is empty or the first arg has another type, the
                            // exception is caught below and no callback fires.
                            HashMap<String, String> transactionInformation = new HashMap<>();
                            transactionInformation.put("buyerName", ((AerServTransactionInformation) args.get(0)).getBuyerName());
                            transactionInformation.put("buyerPrice", String.valueOf(((AerServTransactionInformation) args.get(0)).getBuyerPrice()));
                            transactionInformation.put("adomain", ((AerServTransactionInformation) args.get(0)).getAdomain());
                            transactionInformation.put("dspId", ((AerServTransactionInformation) args.get(0)).getDspId());
                            transactionInformation.put("adSourceName", ((AerServTransactionInformation) args.get(0)).getAdSourceName());
                            aerservUnityEventListener.onAdLoadWithTransaction(transactionInformation);
                            break;
                        case SHOW_TRANSACTION:
                            // Same keys and conversion as the load transaction, but reported
                            // through the show callback.
                            HashMap<String, String> showTransactionInformation = new HashMap<>();
                            showTransactionInformation.put("buyerName", ((AerServTransactionInformation) args.get(0)).getBuyerName());
                            showTransactionInformation.put("buyerPrice", String.valueOf(((AerServTransactionInformation) args.get(0)).getBuyerPrice()));
                            showTransactionInformation.put("adomain", ((AerServTransactionInformation) args.get(0)).getAdomain());
                            showTransactionInformation.put("dspId", ((AerServTransactionInformation) args.get(0)).getDspId());
                            showTransactionInformation.put("adSourceName", ((AerServTransactionInformation) args.get(0)).getAdSourceName());
                            aerservUnityEventListener.onAdShowWithTransaction(showTransactionInformation);
                            break;
                        case AD_CLICKED:
                            aerservUnityEventListener.onAdClicked();
                            break;
                        case AD_LEFT_APPLICATION:
                            aerservUnityEventListener.onUserLeftApplication();
                            break;
                        case AD_COLLAPSED:
                            aerservUnityEventListener.onAdCollapsed();
                            break;
                        case AD_EXPANDED:
                            aerservUnityEventListener.onAdExpanded();
                            break;
                        case AD_DISMISSED:
                            aerservUnityEventListener.onAdDismissed();
                            break;
                        case VC_READY:
                            // Sends the currency name and the amount as text. An empty list or a
                            // different type ends in the catch below.
                            HashMap<String, String> virtualCurrencyInfoDictionary = new HashMap<>();
                            virtualCurrencyInfoDictionary.put("name", ((AerServVirtualCurrency) args.get(0)).getName());
                            virtualCurrencyInfoDictionary.put("amount", String.valueOf(((AerServVirtualCurrency) args.get(0)).getAmount()));
                            aerservUnityEventListener.onDidVirtualCurrencyLoad(virtualCurrencyInfoDictionary);
                            break;
                        case VC_REWARDED:
                            // Same map shape as VC_READY, but sent to the reward callback.
                            HashMap<String, String> virtualCurrencyInfo = new HashMap<>();
                            virtualCurrencyInfo.put("name", ((AerServVirtualCurrency) args.get(0)).getName());
                            virtualCurrencyInfo.put("amount", String.valueOf(((AerServVirtualCurrency) args.get(0)).getAmount()));
                            aerservUnityEventListener.onDidVirtualCurrencyReward(virtualCurrencyInfo);
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(TAG, "Error firing AerServ event " + event.name() + ": " + e.getMessage());
                }
            }
        }).start();
    }
}
