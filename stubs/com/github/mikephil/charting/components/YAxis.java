// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// a y axis, at the left or right side of the values.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mDrawZeroLine = false;

    public YAxis() {
        mSpacePercent = 0.1f;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }
}
