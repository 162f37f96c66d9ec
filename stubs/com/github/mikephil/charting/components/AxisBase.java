// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// what the x and y axes share: range, grid lines, label spacing and label text.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private static final int LABEL_COUNT = 6;

    private IAxisValueFormatter mAxisValueFormatter;
    private DashPathEffect mGridDashPathEffect;
    private float mGranularity = 0f;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    // Kept for the caller's setting; this stand-in draws no limit lines.
    private boolean mDrawLimitLinesBehindData;
    /** Extra room above and below the data, as a part of its range (0 for the x axis). */
    protected float mSpacePercent = 0f;

    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;
    public float[] mEntries = new float[0];
    private int mDecimals;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /** This stand-in draws no limit lines (the app adds none), so there is nothing to remove. */
    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    /** Sets the range from the data (unless fixed by setAxisMinimum/Maximum) and the label values. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }
        if (!mCustomAxisMin) {
            min -= range * mSpacePercent;
        }
        if (!mCustomAxisMax) {
            max += range * mSpacePercent;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeEntries();
    }

    private void computeEntries() {
        double rawInterval = mAxisRange / (LABEL_COUNT - 1);
        if (rawInterval <= 0 || Double.isInfinite(rawInterval) || Double.isNaN(rawInterval)) {
            mEntries = new float[0];
            return;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawInterval)));
        double residual = rawInterval / magnitude;
        double interval;
        if (residual > 5) {
            interval = 10 * magnitude;
        } else if (residual > 2) {
            interval = 5 * magnitude;
        } else if (residual > 1) {
            interval = 2 * magnitude;
        } else {
            interval = magnitude;
        }
        if (mGranularity > 0 && interval < mGranularity) {
            interval = mGranularity;
        }
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        for (double v = first; v <= mAxisMaximum + interval * 1e-6 && values.size() < 100; v += interval) {
            values.add((float) (v == 0.0 ? 0.0 : v));
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < values.size(); i++) {
            mEntries[i] = values.get(i);
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /**
     * An index outside mEntries throws ArrayIndexOutOfBoundsException here, while the library
     * returns an empty string for it.
     */
    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (mDecimals > 0) {
            pattern.append('.');
            for (int i = 0; i < mDecimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }
}
