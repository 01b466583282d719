/*
 * Checks AerServSdkPlugin against the SDK stubs. Maps are handed to the SDK as JSON, the init
 * outcome reaches the listener, the version is passed through, and the debug flag is mapped to
 * InMobi log levels.
 */
package com.zenbevio.inmobi.plugin.AS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aerserv.sdk.AerServSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AerServSdkPluginTest extends GameTestBase {
    /**
     * Collects each init outcome that the plug-in passes on. A null entry means success.
     */
    private final List<Error> outcomes = new ArrayList<>();

    private AerServSdkPlugin plugin() {
        // The method reference serves as the SdkInitializationListener.
        return new AerServSdkPlugin(outcomes::add);
    }

    @Test
    public void initSdkHandsAccountAndMapAsJsonAndTheListenerHearsTheOutcome() {
        HashMap<String, Object> config = new HashMap<>();
        config.put("region", "eu");
        plugin().initSdk("1001", config);
        // The map holds one key, so the JSON text doesn't depend on key order.
        assertEquals(List.of("init 1001 {\"region\":\"eu\"}"), logged("AerServSdk"));
        assertEquals(1, outcomes.size());
        // The stub reports an error only for an empty account id, so "1001" succeeds.
        assertNull(outcomes.get(0));
    }

    @Test
    public void sdkVersionIsTheSdks() {
        // The test compares against whatever the stub returns, so it holds for any version string.
        assertEquals(AerServSdk.getSdkVersion(), plugin().getSdkVersion());
    }

    @Test
    public void eachConsentMapReachesItsOwnCallAsJson() {
        HashMap<String, Object> adapter = new HashMap<>();
        adapter.put("vungle", true);
        HashMap<String, Object> sdk = new HashMap<>();
        sdk.put("gdpr", "1");
        AerServSdkPlugin plugin = plugin();
        plugin.setAdapterGdprConsent(adapter);
        plugin.updateGdprConsentObject(sdk);
        // Each map goes to its own SDK call. Value types survive the conversion to JSON: true
        // stays a bare boolean and "1" stays quoted.
        assertEquals(List.of("setAdapterGdprConsent {\"vungle\":true}", "setGdprConsent {\"gdpr\":\"1\"}"),
                logged("AerServSdk"));
    }

    @Test
    public void debugLogsOnSetDebugAndOffSetError() {
        AerServSdkPlugin plugin = plugin();
        plugin.enableDebugLogs(true);
        plugin.enableDebugLogs(false);
        // true maps to DEBUG and false maps to ERROR, both logged under the InMobiSdk tag.
        assertEquals(List.of("setLogLevel DEBUG", "setLogLevel ERROR"), logged("InMobiSdk"));
    }
}
