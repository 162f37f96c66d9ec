/*
 * Adds a colored strip at the top of the activity's decor view, as tall as the status bar, so that
 * a layout drawn behind a translucent status bar still shows a bar color. The strip is created
 * lazily on the first enable, and later calls only toggle its visibility or change its background.
 */
package com.zalneno.bigdata.toolkit.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 状态栏着色: puts a view of the status bar's height at the top of the window's decor view and
 * colours it, for windows with a translucent status bar.
 */
public class SystemBarTintManager {

    private final Activity activity;
    private View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // Created only once; enabling again reuses the existing view instead of adding a second
        // one.
        if (enabled && statusBarTintView == null) {
            Window window = activity.getWindow();
            ViewGroup decor = (ViewGroup) window.getDecorView();
            statusBarTintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            params.gravity = Gravity.TOP;
            statusBarTintView.setLayoutParams(params);
            statusBarTintView.setBackgroundColor(Color.TRANSPARENT);
            // The decor view is a FrameLayout, which is why FrameLayout params with TOP gravity
            // place the strip over the status bar area.
            decor.addView(statusBarTintView);
        }
        if (statusBarTintView != null) {
            // Disabling hides the strip with GONE; it stays attached to the decor view.
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintResource(int res) {
        // Has no effect until the strip exists, so setStatusBarTintEnabled(true) must be called
        // first.
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundResource(res);
        }
    }

    private int getStatusBarHeight() {
        // Below API 19 a translucent status bar is not available, so the strip gets height 0.
        if (Build.VERSION.SDK_INT < 19) {
            return 0;
        }
        // Reads the platform's status_bar_height dimension; when it is missing, the height falls
        // back to 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
