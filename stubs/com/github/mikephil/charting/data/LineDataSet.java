// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// the entries of one line with how it is drawn: colours, widths, dashes, fill, circles and value texts
// (sizes in dp).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        /**
         * The library's Mode also has STEPPED and HORIZONTAL_BEZIER.
         */
        LINEAR, CUBIC_BEZIER
    }

    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private List<Entry> mValues;
    private final String mLabel;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private int mColor = DEFAULT_COLOR;
    private int mCircleColor = DEFAULT_COLOR;
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private boolean mDrawCircleHole = true;
    private float mValueTextSize = 9f;
    private IValueFormatter mValueFormatter;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private int mFillColor = DEFAULT_COLOR;
    private DashPathEffect mDashPathEffect;
    private DashPathEffect mDashPathEffectHighlight;
    private float mFormLineWidth = 1f;
    private DashPathEffect mFormLineDashEffect;
    private float mFormSize = 8f;
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals == null ? new ArrayList<Entry>() : yVals;
        mLabel = label;
        calcMinMax();
    }

    public void setValues(List<Entry> values) {
        mValues = values == null ? new ArrayList<Entry>() : values;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (Entry e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffectHighlight = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    /**
     * The width is stored as given, while the library clamps it to 0..10 dp and converts it to
     * pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    /**
     * Any radius is kept here, while the library ignores radii under 1 and converts the rest to
     * pixels.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueFormatter(IValueFormatter f) {
        mValueFormatter = f;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public void setFormLineDashEffect(DashPathEffect dashPathEffect) {
        mFormLineDashEffect = dashPathEffect;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public int getFillAlpha() {
        return 85;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return mDashPathEffectHighlight;
    }

    @Override
    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    @Override
    public DashPathEffect getFormLineDashEffect() {
        return mFormLineDashEffect;
    }

    @Override
    public float getFormSize() {
        return mFormSize;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }
}
