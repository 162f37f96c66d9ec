// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// helpers of the chart.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Density-independent pixels to pixels for the given context. */
    public static float convertDpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
