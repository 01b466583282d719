/*
 * Runs ASInterstitialWrapper on Robolectric. The tests cover a full load and show, a show before
 * load, and an empty placement id that the stub config rejects. Outcomes are read from the
 * listener proxy's queue and from log tags.
 */
package com.zenbevio.inmobi.plugin.AS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ASInterstitialWrapperTest extends GameTestBase {

    @Test
    public void loadsAndShowsAndTheGameHearsIt() throws Exception {
        ASInterstitialWrapper interstitial = new ASInterstitialWrapper(listener);
        interstitial.create("2002");
        HashMap<String, String> keywords = new HashMap<>();
        keywords.put("level", "3");
        interstitial.setPubKeywords(keywords);
        interstitial.setDebug(true);
        interstitial.load();
        assertEquals(call("onAdLoadSucceeded"), next());
        interstitial.show();
        assertEquals(call("onAdImpression"), next());
        // containsAll is used because the config also logs its construction and other lines around
        // these two.
        assertTrue(logged("AerServConfig").containsAll(List.of("setPubKeys {level=3}", "setDebug true")));
    }

    @Test
    public void showBeforeLoadOnlyLogs() throws Exception {
        ASInterstitialWrapper interstitial = new ASInterstitialWrapper(listener);
        interstitial.create("2002");
        interstitial.show();
        // The warning goes to the "[InMobi]" tag. The 200 ms wait then checks that no callback
        // came.
        assertEquals(List.of("Please call load() before show()"), logged("[InMobi]"));
        assertNull(next(200));
    }

    @Test
    public void emptyPlacementEndsInLoadFailedWithCodeAndMessage() throws Exception {
        ASInterstitialWrapper interstitial = new ASInterstitialWrapper(listener);
        interstitial.create("");
        interstitial.load();
        // The stub fires AD_FAILED with a code and a message for an empty id, and the wrapper
        // joins them with a bar.
        assertEquals(call("onAdLoadFailed", "NO_PLACEMENT|Empty placement id"), next());
    }
}
