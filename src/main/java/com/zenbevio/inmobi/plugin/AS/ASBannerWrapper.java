/*
 * Wraps one AerServ banner for calls that come from Unity, and posts the work of each public call
 * to the Unity activity's UI thread. The banner, its config and its host layout are only touched
 * on that thread. create builds a full-screen LinearLayout host and places the banner in it,
 * either by a preset gravity or by dp offsets from the top-left. The config setters write to the
 * stored config, and load passes that config to the banner with preload on. So the order is
 * create, then any setters, then load, then show, and kill tears the banner down.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.zenbevio.inmobi.plugin.InMobiPlugin;

import java.util.HashMap;

public class ASBannerWrapper {
    private final static String TAG = ASBannerWrapper.class.getSimpleName();
    private AerServBanner aerServBanner;
    private ASUnityAdEventListener unityAsBannerAdListener;
    private AerServConfig aerServConfig;
    /**
     * Taken from InMobiPlugin once, when the wrapper is built, and used both as the view context
     * and to reach the UI thread.
     */
    private Activity activity = InMobiPlugin.getUnityActivity();

    public ASBannerWrapper(ASUnityAdEventListener unityAsAdEventListener) {
        this.unityAsBannerAdListener = unityAsAdEventListener;
    }

    /**
     * Preset-position variant: adPosition picks the gravity through getGravity, and the offsets of
     * 0 give both margins 0 px.
     */
    public void create(final String placementId, final int adWidth, final int adHeight, final int adPosition) {
        Log.d(TAG, "create called with args " + placementId + " " + adWidth + " " + adHeight + " " + adPosition);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createAerServBanner(placementId, adWidth, adHeight, adPosition, 0, 0);
            }
        });
    }

    /**
     * Explicit-position variant: passing -1 skips the gravity, so the banner sits at the layout's
     * top-left, moved by rawX/rawY dp as left/top margins.
     */
    public void create(final String placementId, final int adWidth, final int adHeight, final int rawX, final int rawY) {
        Log.d(TAG, "create called with args " + placementId + " " + adWidth + " " + adHeight + " " + rawX + " " + rawY);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createAerServBanner(placementId, adWidth, adHeight, -1, rawX, rawY);
            }
        });
    }

    /**
     * Each call first kills the previous banner and removes its layout, then makes a new config,
     * banner and layout and overwrites the fields.
     */
    private void createAerServBanner(String placementId, int adWidth, int adHeight, int position, int pivotX, int pivotY) {
        // Removing the old banner and host first keeps repeated create calls from stacking layouts
        // on screen.
        destroyBanner();
        aerServConfig = new AerServConfig(activity, placementId);
        // Routes this banner's SDK events through the adapter to the Unity listener.
        aerServConfig.setEventListener(new ASUnityEventListenerWrapper(activity, unityAsBannerAdListener));

        aerServBanner = new AerServBanner(activity);

        LinearLayout layout = new LinearLayout(activity);
        // Only the raw-offset variant passes a negative position, and that leaves the layout's
        // default gravity in place.
        if (position >=0) {
            layout.setGravity(getGravity(position));
        }
        // The host covers the whole content area, so gravity and margins are measured from the
        // screen edges of that area.
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout.LayoutParams params = getBannerLayoutParams(adWidth, adHeight, pivotX, pivotY);
        layout.addView(aerServBanner, params);
    }

    /**
     * Converts size and offsets from dp to px. A negative pivot leaves that margin at its default,
     * so only values of 0 or more move the banner.
     */
    private LinearLayout.LayoutParams getBannerLayoutParams(int adWidth, int adHeight, int pivotX, int pivotY) {

        int width = toPixelUnits(adWidth);
        int height = toPixelUnits(adHeight);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height);
        if (pivotX >= 0) {
            params.leftMargin = toPixelUnits(pivotX);
        }
        if (pivotY >= 0) {
            params.topMargin = toPixelUnits(pivotY);
        }
        return params;
    }

    public void load() {
        Log.d(TAG, "load called with args ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The config needs no null check here, because create sets the config before the
                // banner, and destroyBanner clears only the banner.
                if (aerServBanner != null) {
                    aerServConfig.setPreload(true);
                    aerServBanner.configure(aerServConfig);
                }
            }
        });
    }

    public void show() {
        Log.d(TAG, "show called with args ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when no banner exists, as before create or after kill.
                if (aerServBanner != null) {
                    aerServBanner.show();
                }
            }
        });
    }

    /**
     * Rounds to the nearest pixel, for example 50 dp at density 2.625 gives 131.25, which rounds
     * to 131 px.
     */
    private int toPixelUnits(int dipUnit) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    public void setPubKeywords(final HashMap<String, String> keyValues) {
        Log.d(TAG, "setPubKeywords called with args " + keyValues);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // kill keeps the config, so this still writes to it after kill. The next create,
                // though, replaces the config and drops these keys.
                if (aerServConfig != null) {
                    aerServConfig.setPubKeys(keyValues);
                }
            }
        });
    }

    public void setEnableAutoRefresh(final boolean isEnable) {
        Log.d(TAG, "setEnableAutoRefresh called with args " + isEnable);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Enabling writes 30 seconds only when refresh is off, so an interval set earlier
                // is kept. Disabling always writes 0. Before create there is no config to write.
                if (aerServConfig == null) {
                    return;
                }
                if (isEnable && aerServConfig.getRefreshInterval() == 0) {
                    aerServConfig.setRefreshInterval(30);
                } else if (!isEnable) {
                    aerServConfig.setRefreshInterval(0);
                }
            }
        });
    }

    /**
     * Writes secs as it is. A value of 0 is the same write that setEnableAutoRefresh(false) makes.
     */
    public void setRefreshInterval(final int secs) {
        Log.d(TAG, "setRefreshInterval called with args " + secs);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aerServConfig != null) {
                    aerServConfig.setRefreshInterval(secs);
                }
            }
        });
    }

    public void kill() {
        Log.d(TAG, "kill called with args ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                destroyBanner();
            }
        });
    }

    /**
     * Tells the SDK to kill the banner, then detaches the host layout from the activity's content.
     * The cast holds because create always adds the banner to a LinearLayout. Any failure while
     * removing views is logged, and the field is still cleared, so a later create starts fresh.
     */
    private void destroyBanner() {
        if (aerServBanner != null) {
            aerServBanner.kill();
            try {
                LinearLayout parent = (LinearLayout) aerServBanner.getParent();
                if (parent != null){
                    // Empties the host first, which detaches the banner, and then removes the host
                    // from its own parent.
                    parent.removeAllViews();
                    ViewGroup superParent = (ViewGroup)parent.getParent();
                    if (superParent != null){
                        superParent.removeView(parent);
                    }
                }
            } catch (Exception e){
                Log.d(TAG, "Something went wrong in removing the AerservBanner from view hierarchy");
            }
            aerServBanner = null;
        }
    }

    public void setDebug(final boolean isDebug) {
        Log.d(TAG, "setDebug called with args " + isDebug);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aerServConfig != null) {
                    aerServConfig.setDebug(isDebug);
                }
            }
        });
    }

    /**
     * Maps Unity's preset codes to gravity: 0 top-centre, 1 bottom-centre, 2 top-left, 3
     * top-right, 4 bottom-left, 5 bottom-right and 6 centre. Any other code gets NO_GRAVITY.
     * LEFT/RIGHT are used instead of START/END, hence the lint suppression.
     */
    @SuppressLint("RtlHardcoded")
    private int getGravity(int adPosition) {
        switch (adPosition)
        {
            case 0:
                return Gravity.TOP | Gravity.CENTER;
            case 1:
                return Gravity.BOTTOM | Gravity.CENTER;
            case 2:
                return Gravity.TOP | Gravity.LEFT;
            case 3:
                return Gravity.TOP | Gravity.RIGHT;
            case 4:
                return Gravity.BOTTOM | Gravity.LEFT;
            case 5:
                return Gravity.BOTTOM | Gravity.RIGHT;
            case 6:
                return Gravity.CENTER;
            default:
                return Gravity.NO_GRAVITY;
        }
    }
}
