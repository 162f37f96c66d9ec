/*
 * Chart marker that writes the highlighted entry's Y value into `R.id.tv_content` and draws itself
 * centred above the point.
 */
package com.zalneno.bigdata.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalneno.bigdata.R;

/**
 * 价格曲线的标记: shows the picked value in R.id.tv_content, centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before `super.refreshContent`, which measures and lays out the marker,
        // so the size fits the new value.
        tvContent.setText(formatValue(e.getY()));
        super.refreshContent(e, highlight);
    }

    private static String formatValue(float value) {
        // Whole values print with no decimals and others with two, e.g. 12.0 gives "12" and 3.456
        // gives "3.46". `Locale.US` keeps a point as the decimal separator.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so the marker's bottom centre
        // sits on the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
