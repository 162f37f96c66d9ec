// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// what the LineChart reads from a line data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    float getValueTextSize();

    IValueFormatter getValueFormatter();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();

    DashPathEffect getDashPathEffect();

    DashPathEffect getDashPathEffectHighlight();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

    float getFormSize();

    LineDataSet.Mode getMode();
}
