// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// the x axis, drawn under (or over) the values.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * The library's enum also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
