/*
 * Feeds SDK events straight into ASUnityEventListenerWrapper and checks which listener callback
 * each one gives. It also checks how event arguments become a string or a map of strings, and that
 * missing or mistyped arguments give no callback and no exception.
 */
package com.zenbevio.inmobi.plugin.AS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ASUnityEventListenerWrapperTest extends GameTestBase {

    /** Sends an event as the SDK does and waits for the one callback that it makes. */
    private List<Object> send(AerServEvent event, Object... args) throws InterruptedException {
        // A new wrapper is built for each send, and no config is involved. List.of rejects null
        // elements, so a null argument can't be sent this way.
        new ASUnityEventListenerWrapper(activity, listener).onAerServEvent(event, List.of(args));
        return next();
    }

    /** Sends an event that must make no callback, and checks that none arrives. */
    private void sendUnheard(AerServEvent event, Object... args) throws InterruptedException {
        new ASUnityEventListenerWrapper(activity, listener).onAerServEvent(event, List.of(args));
        // 300 ms is how long the test waits to be sure that no callback arrives.
        assertNull(next(300));
    }

    @Test
    public void eachEventReachesItsCallback() throws Exception {
        assertEquals(call("onAdLoadSucceeded"), send(AerServEvent.AD_LOADED));
        assertEquals(call("onAdImpression"), send(AerServEvent.AD_IMPRESSION));
        assertEquals(call("onAdClicked"), send(AerServEvent.AD_CLICKED));
        assertEquals(call("onUserLeftApplication"), send(AerServEvent.AD_LEFT_APPLICATION));
        assertEquals(call("onAdCollapsed"), send(AerServEvent.AD_COLLAPSED));
        assertEquals(call("onAdExpanded"), send(AerServEvent.AD_EXPANDED));
        assertEquals(call("onAdDismissed"), send(AerServEvent.AD_DISMISSED));
    }

    @Test
    public void adFailedJoinsTheFirstTwoArgsSendsOneAsItIsAndNoneNot() throws Exception {
        // With three arguments, only the first two are joined and the third is dropped. A lone
        // argument is passed as it is, and no arguments give no callback at all.
        assertEquals(call("onAdLoadFailed", "404|No fill"), send(AerServEvent.AD_FAILED, 404, "No fill", "ignored"));
        assertEquals(call("onAdLoadFailed", "No fill"), send(AerServEvent.AD_FAILED, "No fill"));
        sendUnheard(AerServEvent.AD_FAILED);
    }

    @Test
    public void transactionsSendTheFiveKeysToTheirOwnCallbacks() throws Exception {
        // BigDecimal keeps its scale in toString, so 1.25 arrives as "1.25".
        AerServTransactionInformation info = new AerServTransactionInformation(
                "Buyer", new BigDecimal("1.25"), "ads.example", "dsp-7", "Source");
        HashMap<String, String> expected = new HashMap<>();
        expected.put("buyerName", "Buyer");
        expected.put("buyerPrice", "1.25");
        expected.put("adomain", "ads.example");
        expected.put("dspId", "dsp-7");
        expected.put("adSourceName", "Source");
        // Load and show transactions use the same five keys and differ only in the callback.
        assertEquals(call("onAdLoadWithTransaction", expected), send(AerServEvent.LOAD_TRANSACTION, info));
        assertEquals(call("onAdShowWithTransaction", expected), send(AerServEvent.SHOW_TRANSACTION, info));
    }

    @Test
    public void virtualCurrencySendsNameAndAmount() throws Exception {
        AerServVirtualCurrency currency = new AerServVirtualCurrency("gems", new BigDecimal("5"));
        HashMap<String, String> expected = new HashMap<>();
        expected.put("name", "gems");
        expected.put("amount", "5");
        // VC_READY goes to onDidVirtualCurrencyLoad and VC_REWARDED goes to
        // onDidVirtualCurrencyReward. The amount 5 arrives as "5".
        assertEquals(call("onDidVirtualCurrencyLoad", expected), send(AerServEvent.VC_READY, currency));
        assertEquals(call("onDidVirtualCurrencyReward", expected), send(AerServEvent.VC_REWARDED, currency));
    }

    @Test
    public void aMissingOrMistypedArgSkipsTheCallbackWithoutAThrow() throws Exception {
        // The wrong types here are a String in place of a transaction and an Integer in place of a
        // currency.
        sendUnheard(AerServEvent.LOAD_TRANSACTION);
        sendUnheard(AerServEvent.SHOW_TRANSACTION, "not a transaction");
        sendUnheard(AerServEvent.VC_READY);
        sendUnheard(AerServEvent.VC_REWARDED, 5);
    }
}
