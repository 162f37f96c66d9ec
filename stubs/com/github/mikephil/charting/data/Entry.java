// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// one value: its position on the x axis and its y value.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
