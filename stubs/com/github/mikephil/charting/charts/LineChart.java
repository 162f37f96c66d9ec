// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// a line chart drawn plainly on a Canvas from its LineData: grid, axes with labels, the lines
// (straight or smoothed, dashed, filled), circles and value texts, a legend, an x reveal animation,
// and a MarkerView at the value nearest to a tap. It has no drag or zoom gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LineChart extends View {

    /**
     * Every set is smoothed with this fixed 0.2 in this stub, unlike MPAndroidChart, which has the
     * same default but reads each set's own cubic intensity, changeable with setCubicIntensity.
     */
    private static final float CUBIC_INTENSITY = 0.2f;

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private MarkerView mMarker;
    private Highlight mHighlight;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    // Kept for the callers' settings; this stand-in has no drag, scale or pinch gestures.
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private float mPhaseX = 1f;

    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1f);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(dp(1f));
        mLabelPaint.setColor(Color.BLACK);
        mLabelPaint.setTextSize(dp(10f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
        mHighlightPaint.setStrokeWidth(dp(0.5f));
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    public LineData getLineData() {
        return mData;
    }

    /** Recomputes the axes from the data after it changed, and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            boolean empty = mData.getEntryCount() == 0;
            mXAxis.calculate(empty ? 0f : mData.getXMin(), empty ? 1f : mData.getXMax());
            mAxisLeft.calculate(empty ? 0f : mData.getYMin(), empty ? 1f : mData.getYMax());
            mAxisRight.calculate(empty ? 0f : mData.getYMin(), empty ? 1f : mData.getYMax());
            if (empty) {
                // Without values there are no x positions to label.
                mXAxis.mEntries = new float[0];
            }
        }
        invalidate();
    }

    /** Drops the data; the no-data text shows until new data is set. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Reveals the lines from left to right over the given milliseconds. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // A tap always highlights the entry nearest in pixels here, so tapping the highlighted
        // value again keeps it highlighted, unlike MPAndroidChart, where a second tap on the same
        // value removes the highlight.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mHighlight = findHighlight(event.getX(), event.getY());
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Highlight findHighlight(float touchX, float touchY) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = xPx(e.getX()) - touchX;
                float dy = yPx(e.getY()) - touchY;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        drawGrid(canvas);
        drawAxisLines(canvas);

        int save = canvas.save();
        canvas.clipRect(content.left, content.top - dp(10f), content.right, content.bottom);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s));
        }
        canvas.restoreToCount(save);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawCirclesAndValues(canvas, mData.getDataSetByIndex(s), s);
        }

        // The Description is never drawn in this stub, unlike MPAndroidChart, which draws its text
        // near the lower right corner of the chart while it is enabled.
        drawAxisLabels(canvas);
        drawLegend(canvas);
        drawHighlight(canvas);
    }

    private void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float labelHeight = mLabelPaint.getFontSpacing();
        float left = dp(10f);
        float right = dp(10f);
        float top = dp(10f);
        float bottom = dp(10f);
        if (mAxisLeft.isEnabled()) {
            left += maxLabelWidth(mAxisLeft);
        }
        if (mAxisRight.isEnabled()) {
            right += maxLabelWidth(mAxisRight);
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        if (mLegend.isEnabled() && mData.getDataSetCount() > 0) {
            bottom += labelHeight + dp(6f);
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float maxLabelWidth(AxisBase axis) {
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    private void drawGrid(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        Path path = new Path();
        // Grid lines are drawn for every enabled axis with no check of a grid-lines setting,
        // unlike MPAndroidChart, which leaves them out for an axis whose grid lines are turned
        // off.
        if (mXAxis.isEnabled()) {
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : mXAxis.mEntries) {
                float x = xPx(v);
                path.reset();
                path.moveTo(x, content.top);
                path.lineTo(x, content.bottom);
                canvas.drawPath(path, mGridPaint);
            }
        }
        // Only one y axis gets horizontal grid lines here: the left one when it is enabled,
        // otherwise the right one. In MPAndroidChart each enabled y axis draws its own grid lines.
        YAxis axis = mAxisLeft.isEnabled() ? mAxisLeft : (mAxisRight.isEnabled() ? mAxisRight : null);
        if (axis != null) {
            mGridPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float v : axis.mEntries) {
                float y = yPx(v, axis);
                path.reset();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, mGridPaint);
            }
            if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0 && axis.mAxisMaximum >= 0) {
                mGridPaint.setPathEffect(null);
                float y = yPx(0f, axis);
                canvas.drawLine(content.left, y, content.right, y, mAxisLinePaint);
            }
        }
        mGridPaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mAxisLinePaint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisLinePaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mAxisLinePaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float labelHeight = mLabelPaint.getFontSpacing();
        if (mXAxis.isEnabled()) {
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + labelHeight : content.top - dp(4f);
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                canvas.drawText(mXAxis.getFormattedLabel(i), xPx(mXAxis.mEntries[i]), y, mLabelPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < mAxisLeft.mEntries.length; i++) {
                canvas.drawText(mAxisLeft.getFormattedLabel(i), content.left - dp(4f),
                        yPx(mAxisLeft.mEntries[i], mAxisLeft) + labelHeight / 3f, mLabelPaint);
            }
        }
        if (mAxisRight.isEnabled()) {
            mLabelPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < mAxisRight.mEntries.length; i++) {
                canvas.drawText(mAxisRight.getFormattedLabel(i), content.right + dp(4f),
                        yPx(mAxisRight.mEntries[i], mAxisRight) + labelHeight / 3f, mLabelPaint);
            }
        }
    }

    private Path linePath(ILineDataSet set, int count) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            Entry cur = set.getEntryForIndex(i);
            float x = xPx(cur.getX());
            float y = yPx(cur.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prev = set.getEntryForIndex(i - 1);
                Entry prevPrev = set.getEntryForIndex(Math.max(i - 2, 0));
                Entry next = set.getEntryForIndex(Math.min(i + 1, count - 1));
                float c1x = xPx(prev.getX()) + (x - xPx(prevPrev.getX())) * CUBIC_INTENSITY;
                float c1y = yPx(prev.getY()) + (y - yPx(prevPrev.getY())) * CUBIC_INTENSITY;
                float c2x = x - (xPx(next.getX()) - xPx(prev.getX())) * CUBIC_INTENSITY;
                float c2y = y - (yPx(next.getY()) - yPx(prev.getY())) * CUBIC_INTENSITY;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    private int visibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = visibleCount(set);
        if (count == 0) {
            return;
        }
        Path path = linePath(set, count);
        RectF content = mViewPortHandler.getContentRect();
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            fill.lineTo(xPx(set.getEntryForIndex(count - 1).getX()), content.bottom);
            fill.lineTo(xPx(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mFillPaint.setColor(set.getFillColor());
                mFillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mFillPaint);
            }
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        mLinePaint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, mLinePaint);
        mLinePaint.setPathEffect(null);
    }

    /**
     * Draws a circle and a value text for every visible entry of every set, unlike MPAndroidChart,
     * which skips circles or values when a set turns them off, and skips values when more entries
     * show than the chart's maximum visible count.
     */
    private void drawCirclesAndValues(Canvas canvas, ILineDataSet set, int setIndex) {
        int count = visibleCount(set);
        float radius = dp(set.getCircleRadius());
        IValueFormatter formatter = set.getValueFormatter();
        DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPx(e.getX());
            float y = yPx(e.getY());
            if (!mViewPortHandler.getContentRect().contains(x, Math.min(y, mViewPortHandler.contentBottom()))) {
                continue;
            }
            mCirclePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mCirclePaint);
            if (set.isDrawCircleHoleEnabled()) {
                mCirclePaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2f, mCirclePaint);
            }
            String text = formatter != null
                    ? formatter.getFormattedValue(e.getY(), e, setIndex, mViewPortHandler)
                    : defaultFormat.format(e.getY());
            canvas.drawText(text, x, y - radius - dp(3f), mValuePaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float x = dp(10f);
        float baseline = getHeight() - dp(6f);
        float centerY = baseline - mLabelPaint.getTextSize() / 3f;
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            float formSize = dp(set.getFormSize());
            Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
            form.setColor(set.getColor());
            switch (mLegend.getForm()) {
                case LINE:
                    form.setStyle(Paint.Style.STROKE);
                    form.setStrokeWidth(dp(set.getFormLineWidth()));
                    form.setPathEffect(set.getFormLineDashEffect());
                    Path line = new Path();
                    line.moveTo(x, centerY);
                    line.lineTo(x + formSize, centerY);
                    canvas.drawPath(line, form);
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, form);
                    break;
                default:
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, form);
                    break;
            }
            x += formSize + dp(5f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, mLabelPaint);
            x += mLabelPaint.measureText(label) + dp(12f);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry entry = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == mHighlight.getX() && e.getY() == mHighlight.getY()) {
                entry = e;
                break;
            }
        }
        if (entry == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float x = xPx(entry.getX());
        float y = yPx(entry.getY());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        Path path = new Path();
        path.moveTo(x, content.top);
        path.lineTo(x, content.bottom);
        path.moveTo(content.left, y);
        path.lineTo(content.right, y);
        canvas.drawPath(path, mHighlightPaint);
        if (mMarker != null) {
            mMarker.refreshContent(entry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private float xPx(float x) {
        RectF content = mViewPortHandler.getContentRect();
        float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        return content.left + (x - mXAxis.mAxisMinimum) / range * content.width();
    }

    private float yPx(float y) {
        return yPx(y, mAxisLeft);
    }

    private float yPx(float y, YAxis axis) {
        RectF content = mViewPortHandler.getContentRect();
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return content.bottom - (y - axis.mAxisMinimum) / range * content.height();
    }

    private float dp(float value) {
        return Utils.convertDpToPixel(getContext(), value);
    }
}
