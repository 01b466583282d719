/*
 * Runs ASBannerWrapper on Robolectric's Android. The tests check where create puts the banner, how
 * dp sizes become pixels, which settings reach the config, and that calls made before create or
 * after kill change nothing. Each test drives the wrapper and then reads one of three things: the
 * layout that create adds to the activity's content view, the callbacks recorded by GameTestBase's
 * listener proxy, or the log lines of the SDK stubs.
 */
package com.zenbevio.inmobi.plugin.AS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aerserv.sdk.AerServBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ASBannerWrapperTest extends GameTestBase {

    /**
     * Each create adds its full-screen layout as a child of this content frame.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The full-screen layout that the newest create added to the content view. */
    private LinearLayout lastLayout() {
        // This takes the last child, so it finds the newest create's layout only while nothing
        // else has been added after it.
        ViewGroup content = content();
        return (LinearLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private LinearLayout.LayoutParams bannerParams() {
        // The banner view is the layout's first and only child.
        return (LinearLayout.LayoutParams) lastLayout().getChildAt(0).getLayoutParams();
    }

    @Test
    public void bannerAtAPositionLoadsAndShows() throws Exception {
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        // Position code 1 is the bottom-centre slot, as the gravity check below shows.
        banner.create("2001", 320, 50, 1);
        banner.load();
        // next() waits up to five seconds, because the callback can come on another thread.
        assertEquals(call("onAdLoadSucceeded"), next());
        banner.show();
        assertEquals(call("onAdImpression"), next());
        LinearLayout layout = lastLayout();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, layout.getGravity());
        assertTrue(layout.getChildAt(0) instanceof AerServBanner);
        assertEquals(320, bannerParams().width);
        assertEquals(50, bannerParams().height);
    }

    @Test
    public void bannerAtCoordinatesSitsTopLeftMovedByTheMargins() {
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        banner.create("2001", 320, 50, 10, 20);
        // A fresh LinearLayout has the default gravity, so a banner placed by coordinates sits
        // top-left and is moved only by its margins.
        assertEquals(new LinearLayout(activity).getGravity(), lastLayout().getGravity());
        assertEquals(10, bannerParams().leftMargin);
        assertEquals(20, bannerParams().topMargin);
    }

    @Test
    public void negativeCoordinateLeavesItsMarginAtZero() {
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        // The negative x is clamped to a zero margin, while the y of 7 is kept.
        banner.create("2001", 320, 50, -4, 7);
        assertEquals(0, bannerParams().leftMargin);
        assertEquals(7, bannerParams().topMargin);
    }

    @Test
    public void positionCodesGiveTheirGravityAndOthersNone() {
        // Each index is the position code that gives this gravity, from 0 (top centre) to 6
        // (centre).
        int[] gravities = {Gravity.TOP | Gravity.CENTER, Gravity.BOTTOM | Gravity.CENTER, Gravity.TOP | Gravity.LEFT,
                Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER};
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        for (int position = 0; position < gravities.length; position++) {
            banner.create("2001", 320, 50, position);
            assertEquals("position " + position, gravities[position], lastLayout().getGravity());
        }
        // Code 7 is past the table, so no gravity is set. LinearLayout fills in the missing axes,
        // so the test compares against a layout that was given NO_GRAVITY rather than against the
        // raw constant.
        banner.create("2001", 320, 50, 7);
        LinearLayout noGravity = new LinearLayout(activity);
        noGravity.setGravity(Gravity.NO_GRAVITY);
        assertEquals(noGravity.getGravity(), lastLayout().getGravity());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpBecomePixelsRoundedToTheNearest() {
        new ASBannerWrapper(listener).create("2001", 33, 50, 3, 5);
        assertEquals(50, bannerParams().width);
        assertEquals(75, bannerParams().height);
        assertEquals(5, bannerParams().leftMargin);
        assertEquals(8, bannerParams().topMargin);
    }

    @Test
    public void settingsReachTheConfig() {
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        banner.create("2001", 320, 50, 0);
        HashMap<String, String> keywords = new HashMap<>();
        keywords.put("level", "3");
        banner.setPubKeywords(keywords);
        banner.setDebug(true);
        banner.setRefreshInterval(45);
        // The config logs its construction at create and then each setter in the order of the
        // calls. So create itself calls no other logged setter.
        assertEquals(List.of("new config 2001", "setPubKeys {level=3}", "setDebug true", "setRefreshInterval 45"),
                logged("AerServConfig"));
    }

    @Test
    public void autoRefreshWrites30OnlyWhenOffAndDisablingWritesZero() {
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        banner.create("2001", 320, 50, 0);
        banner.setEnableAutoRefresh(true);
        banner.setRefreshInterval(45);
        banner.setEnableAutoRefresh(true);
        banner.setEnableAutoRefresh(false);
        assertEquals(List.of("new config 2001", "setRefreshInterval 30", "setRefreshInterval 45", "setRefreshInterval 0"),
                logged("AerServConfig"));
    }

    @Test
    public void killRemovesTheLayoutAndASecondKillOrALaterLoadDoNothing() {
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        int before = content().getChildCount();
        banner.create("2001", 320, 50, 0);
        LinearLayout layout = lastLayout();
        banner.kill();
        assertEquals(before, content().getChildCount());
        assertEquals(0, layout.getChildCount());
        banner.kill();
        banner.load();
        assertEquals(List.of("kill"), logged("AerServBanner"));
    }

    @Test
    public void callsBeforeCreateAndShowAfterKillDoNothing() {
        // Setters called before create are dropped: only the constructor's line appears in the
        // config log. A show after kill logs nothing.
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        banner.show();
        banner.setPubKeywords(new HashMap<>());
        banner.setEnableAutoRefresh(true);
        banner.setRefreshInterval(45);
        banner.setDebug(true);
        banner.create("2001", 320, 50, 0);
        banner.kill();
        banner.show();
        assertEquals(List.of("kill"), logged("AerServBanner"));
        assertEquals(List.of("new config 2001"), logged("AerServConfig"));
    }
}
