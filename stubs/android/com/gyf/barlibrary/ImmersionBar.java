/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served by any registry at that package):
 * a builder that keeps status-bar settings per window and applies them through the Window APIs
 * on init().
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status-bar settings for one window (an activity's, or a dialog's). {@code with(...)} returns the
 * settings kept for that window; the setters only record, {@link #init()} applies them and
 * {@link #destroy()} forgets them.
 */
public class ImmersionBar {

    /** Settings kept per window until destroy(). */
    private static final Map<Window, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity mActivity;
    private final Window mWindow;

    private boolean mFitsSystemWindows;
    /** Status-bar colour as a colour value; null keeps the window's own colour. */
    private Integer mStatusBarColor;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFullScreen;

    private ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window;
    }

    private static ImmersionBar forWindow(Activity activity, Window window) {
        ImmersionBar bar = BARS.get(window);
        if (bar == null) {
            bar = new ImmersionBar(activity, window);
            if (window != null) {
                BARS.put(window, bar);
            }
        }
        return bar;
    }

    /** Settings for the activity's window. */
    public static ImmersionBar with(Activity activity) {
        return forWindow(activity, activity.getWindow());
    }

    /** Settings for the window of the activity the fragment is in (no-op while detached). */
    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return forWindow(activity, activity != null ? activity.getWindow() : null);
    }

    /** Settings for a dialog's own window. */
    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return forWindow(activity, dialog.getWindow());
    }

    /** Whether the content keeps clear of the status bar (fitsSystemWindows on the content root). */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** Status-bar colour from a colour resource. */
    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        Context context = mActivity != null ? mActivity : (mWindow != null ? mWindow.getContext() : null);
        if (context != null) {
            mStatusBarColor = ContextCompat.getColor(context, colorRes);
        }
        return this;
    }

    /** Dark status-bar icons, with no darkening of the bar where the system can't draw them. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    /**
     * Dark status-bar icons. Where the system can't draw them (before API 23) the bar colour is
     * darkened by {@code alpha} instead, so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        mDarkFont = darkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    /** Hides the status and navigation bars, giving the whole screen to the content. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        // Here full screen hides the status and navigation bars. In the library, fullScreen only
        // lets the content reach under the navigation bar, and hiding the bars is done by hideBar.
        mFullScreen = fullScreen;
        return this;
    }

    /** Back to the defaults: no fitting, the window's colour, light icons, not full screen. */
    public ImmersionBar reset() {
        mFitsSystemWindows = false;
        mStatusBarColor = null;
        mDarkFont = false;
        mDarkFontAlpha = 0f;
        mFullScreen = false;
        return this;
    }

    /** Applies the recorded settings to the window. */
    public void init() {
        if (mWindow == null) {
            return;
        }
        View decor = mWindow.getDecorView();
        int uiFlags = decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (mFullScreen) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        boolean systemDarkIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (systemDarkIcons) {
            if (mDarkFont) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(uiFlags);

        if (mStatusBarColor != null) {
            int color = mStatusBarColor;
            if (mDarkFont && !systemDarkIcons) {
                color = blendWithBlack(color, mDarkFontAlpha);
            }
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(color);
        }

        ViewGroup content = decor.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFitsSystemWindows);
            root.requestApplyInsets();
        }
    }

    /** Forgets the settings kept for this window. */
    public void destroy() {
        if (mWindow != null) {
            BARS.remove(mWindow);
        }
    }

    private static int blendWithBlack(int color, float alpha) {
        float keep = 1f - Math.max(0f, Math.min(1f, alpha));
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
