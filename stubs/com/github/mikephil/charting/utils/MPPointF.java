// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// a point in pixels, e.g. the offset at which a MarkerView is drawn from the value it marks.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
