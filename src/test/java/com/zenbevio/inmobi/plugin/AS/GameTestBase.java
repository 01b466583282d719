/*
 * Base for the plug-in tests. Before each test it builds an activity and publishes it where the
 * plug-in reads it. It also supplies a listener proxy that turns each callback into a list of its
 * name followed by its arguments, queued for the test to take with next() and compare with call().
 * logged() reads Robolectric's captured log lines for one tag.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Joins the plug-in as a game does: a current activity, and a listener proxy that records each call. */
public abstract class GameTestBase {
    /**
     * This is rebuilt before each test.
     */
    protected Activity activity;
    /**
     * A blocking queue lets a test wait for callbacks that come on other threads.
     */
    protected final BlockingQueue<List<Object>> calls = new LinkedBlockingQueue<>();
    protected final ASUnityAdEventListener listener = (ASUnityAdEventListener) Proxy.newProxyInstance(
            ASUnityAdEventListener.class.getClassLoader(), new Class<?>[]{ASUnityAdEventListener.class},
            (proxy, method, args) -> {
                List<Object> call = new ArrayList<>();
                call.add(method.getName());
                // Calls to methods without arguments pass null args, which leaves just the name in
                // the list.
                if (args != null) {
                    call.addAll(Arrays.asList(args));
                }
                calls.add(call);
                // Every listener method returns void, so null is the only result needed.
                return null;
            });

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must run before any plug-in call that looks up the current activity.
        UnityPlayer.currentActivity = activity;
    }

    /** The next callback, as its method name followed by its arguments, or null after the wait. */
    protected List<Object> next(long millis) throws InterruptedException {
        // poll returns null when nothing arrives within the wait.
        return calls.poll(millis, TimeUnit.MILLISECONDS);
    }

    protected List<Object> next() throws InterruptedException {
        return next(5000);
    }

    protected static List<Object> call(Object... nameAndArgs) {
        // List.equals compares elements in order whatever the list class is, so this matches the
        // proxy's ArrayList.
        return Arrays.asList(nameAndArgs);
    }

    protected static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages come back in the order in which they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
