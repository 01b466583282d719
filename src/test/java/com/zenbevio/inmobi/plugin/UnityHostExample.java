/*
 * Drives the whole plug-in from Java as a Unity host would. It sets the current activity and
 * initializes the SDK with debug logs and consent. Then it creates, loads, shows and kills a
 * banner, and creates, loads and shows an interstitial. Every listener proxy prints its calls and
 * releases a shared semaphore, so the test keeps running until a second passes without any
 * callback.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;

import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.player.UnityPlayer;
import com.zenbevio.inmobi.plugin.AS.ASBannerWrapper;
import com.zenbevio.inmobi.plugin.AS.ASInterstitialWrapper;
import com.zenbevio.inmobi.plugin.AS.ASUnityAdEventListener;
import com.zenbevio.inmobi.plugin.AS.AerServSdkPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Plays the Unity host's part, as a game's C# scripts do, on Robolectric's Android:
 * mvn -B -q test -Dtest=UnityHostExample -Daccount=1001 -Dbanner=2001 -Dinterstitial=2002 -Dposition=1
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Starts with no permits, and every proxy call adds one.
     */
    private final Semaphore heard = new Semaphore(0);

    /** A listener proxy, as Unity hands in, that prints each call with its arguments. */
    private <T> T printing(Class<T> type, String name) {
        // A call prints as name.method followed by its argument list.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println(name + "." + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            heard.release();
            return null;
        }));
    }

    @Test
    public void run() throws Exception {
        // Sends the Android log lines to stdout, so the stubs' logs appear among the printed
        // callbacks.
        ShadowLog.stream = System.out;
        // Must come before the first plug-in call, which needs the current activity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        AerServSdkPlugin sdk = new AerServSdkPlugin(printing(SdkInitializationListener.class, "init"));
        sdk.enableDebugLogs(true);
        HashMap<String, Object> config = new HashMap<>();
        config.put("testMode", true);
        // Each id falls back to a default when its system property is unset.
        sdk.initSdk(System.getProperty("account", "1001"), config);
        System.out.println("SDK version " + sdk.getSdkVersion());
        HashMap<String, Object> consent = new HashMap<>();
        consent.put("gdpr", "1");
        sdk.setAdapterGdprConsent(consent);
        // The same consent map is passed to both the adapter call and the SDK call.
        sdk.updateGdprConsentObject(consent);

        ASBannerWrapper banner = new ASBannerWrapper(printing(ASUnityAdEventListener.class, "banner"));
        // A non-numeric position property makes parseInt throw before the banner is created.
        banner.create(System.getProperty("banner", "2001"), 320, 50, Integer.parseInt(System.getProperty("position", "1")));
        banner.load();
        banner.show();
        // kill follows show at once, so later banner callbacks may never arrive.
        banner.kill();

        ASInterstitialWrapper interstitial = new ASInterstitialWrapper(printing(ASUnityAdEventListener.class, "interstitial"));
        interstitial.create(System.getProperty("interstitial", "2002"));
        interstitial.load();
        // The interstitial is never killed.
        interstitial.show();

        // The callbacks come on threads of their own: wait until a second passes without one.
        while (heard.tryAcquire(1, TimeUnit.SECONDS)) {
        }
    }
}
